package app.treeview;

import javax.swing.tree.TreePath;

import app.graph.Graph;
import app.graph.NodeCursor;

/**
 * Takes the paths of each visited graph's nodes out of the tree selection; the graph selection
 * stays.
 */
class ClearSelectionVisitor implements PathVisitor {
   private final GraphSelectionModel model;

   ClearSelectionVisitor(GraphSelectionModel model) {
      this.model = model;
   }

   public void visit(Graph graph) {
      for(NodeCursor cursor = graph.nodes(); cursor.isValid(); cursor.next()) {
         model.removeSelectionPath(new TreePath(model.owner.buildPath(cursor.node(), true)));
      }
   }
}
