// Stand-in for the obfuscated graph type k.p.X: the names app.graph.Graph answers to.
package k.p;

public interface X {
   /** The node cursor. */
   g p_18();
   /** Removes every node. */
   void D_4();
   /** Removes the edge. */
   void z(I edge);
}
