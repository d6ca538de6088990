package app.treeview;

/**
 * Callback for edge changes. It receives the edge, a flag and two nodes.
 */
public interface EdgeChangeListener {
   void onEdgeChanged(k.p.I edge, boolean flag, k.p.K from, k.p.K to);
}
