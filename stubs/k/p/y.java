// Stand-in for the obfuscated graph event k.p.y: an app.treeview.GraphEvent made from a graph.
package k.p;

public class y extends app.treeview.GraphEvent {
   public y(X graph, byte type, Object target) {
      super(graph, type, target);
   }
}
