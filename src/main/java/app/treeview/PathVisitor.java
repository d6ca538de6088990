package app.treeview;

import app.graph.Graph;

/**
 * Visited with each graph of a walk over the hierarchy.
 */
interface PathVisitor {
   void visit(Graph graph);
}
