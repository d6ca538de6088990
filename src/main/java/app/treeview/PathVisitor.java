package app.treeview;

/**
 * Visited with each graph of a walk over the hierarchy.
 */
interface PathVisitor {
   void visit(k.p.X graph);
}
