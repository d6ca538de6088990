/*
 * Wraps an array of TreePaths for transfer inside the same JVM, offering only a JVM-local
 * object-reference flavor keyed on the TreePath[] class name. getTransferData hands back the
 * stored array for that flavor and throws UnsupportedFlavorException for any other.
 */
package app.treeview;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.tree.TreePath;

class TreePathTransferable implements Transferable {
   private TreePath[] paths;
   static DataFlavor localFlavor;

   static {
      // A ClassNotFoundException is only printed, leaving localFlavor null.
      try {
         localFlavor = new DataFlavor("application/x-java-jvm-local-objectref; class=\"" + (new TreePath[0]).getClass().getName() + "\"");
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
      }

   }

   TreePathTransferable(TreePath[] paths) {
      this.paths = paths;
   }

   public DataFlavor[] getTransferDataFlavors() {
      return new DataFlavor[]{localFlavor};
   }

   public boolean isDataFlavorSupported(DataFlavor flavor) {
      return localFlavor.equals(flavor);
   }

   public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
      if(localFlavor.equals(flavor)) {
         return this.paths;
      } else {
         throw new UnsupportedFlavorException(flavor);
      }
   }
}
