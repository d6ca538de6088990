// Stand-in for the obfuscated node type k.p.K: the names app.graph.Node answers to.
package k.p;

public interface K {
   /** The graph holding the node; null once removed. */
   X p_5();
   /** All edges at the node. */
   H k_6();
   /** The out-degree. */
   int k_4();
   /** The first out-edge. */
   I s_3();
   /** The first in-edge. */
   I p_6();
}
