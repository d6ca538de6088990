// Stand-in for the obfuscated node list k.p.T: an app.graph.NodeGroup under its short names.
package k.p;

public class T extends app.graph.NodeGroup {
   public void k(K node) {
      add((app.graph.Node)node);
   }

   public g p_12() {
      return nodes();
   }

   public K D_3() {
      return firstNode();
   }
}
