// Stand-in for the obfuscated edge type k.p.I: the names app.graph.Edge answers to.
package k.p;

public interface I {
   /** The target. */
   K p_6();
   /** The next out-edge of the source. */
   I k_5();
   /** The source. */
   K k_4();
}
