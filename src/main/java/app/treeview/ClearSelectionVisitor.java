package app.treeview;

import javax.swing.tree.TreePath;

/**
 * Takes the paths of each visited graph's nodes out of the tree selection; the graph selection
 * stays.
 */
class ClearSelectionVisitor implements PathVisitor {
   private final GraphSelectionModel model;

   ClearSelectionVisitor(GraphSelectionModel model) {
      this.model = model;
   }

   public void visit(k.p.X graph) {
      for(k.p.g cursor = graph.p_18(); cursor.p_5(); cursor.R()) {
         model.removeSelectionPath(new TreePath(model.owner.buildPath(cursor.p_7(), true)));
      }
   }
}
