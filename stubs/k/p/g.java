// Stand-in for the obfuscated node cursor k.p.g: the names app.graph.NodeCursor answers to.
package k.p;

public interface g {
   /** Whether the cursor is on a node. */
   boolean p_5();
   /** The node. */
   K p_7();
   /** Moves on. */
   void R();
}
