// Stand-in for the obfuscated cursor k.p.H: the names app.graph.EdgeCursor answers to.
package k.p;

public interface H {
   /** Whether the cursor is on an element. */
   boolean p_5();
   /** The element. */
   Object p_4();
   /** Moves on. */
   void R();
}
