/*
 * Callback receiving an edge, a mapped flag and its two end nodes.
 */
package app.treeview;

import app.graph.Edge;
import app.graph.Node;

public interface EdgeChangeListener {
   void onEdgeChanged(Edge edge, boolean mapped, Node from, Node to);
}
