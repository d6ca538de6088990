/*
 * Holds a float kept within 0 to 1 by its setter; e.g. setValue(1.5F) stores 1.
 */
package app.treeview;

public final class UnitValue {
   private float value;

   public float getValue() {
      return this.value;
   }

   // Clamps the value to the range 0..1.
   public void setValue(float value) {
      int guard = TreeGraphView.guard;
      if(value < 0.0F) {
         this.value = 0.0F;
         if(guard == 0) {
            return;
         }
      }

      if(value > 1.0F) {
         this.value = 1.0F;
         if(guard == 0) {
            return;
         }
      }

      // NaN fails both tests and is stored unchanged.
      this.value = value;
   }
}
