/*
 * Mirrors each path added to or removed from a tree selection onto the node selection of the
 * path's last node; the shared adjusting flag stops the graph side from echoing it back.
 */
package app.treeview;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import app.graph.Node;
import app.layout.GraphObject;

/**
 * Carries the tree selection into the node selection of the graphs.
 */
class SelectionTracker implements TreeSelectionListener {
   private final GraphSelectionModel model;

   SelectionTracker(GraphSelectionModel model, TreeModelAccess access) {
      this.model = model;
   }

   public void valueChanged(TreeSelectionEvent event) {
      // Skips events the model raises while adjusting, such as those set off by the graph side.
      if(GraphSelectionModel.isAdjusting(model)) {
         return;
      }
      List added = new ArrayList();
      List removed = new ArrayList();
      TreePath[] paths = event.getPaths();
      for(int i = 0; i < paths.length; ++i) {
         (event.isAddedPath(i) ? added : removed).add(paths[i]);
      }
      model.pruneRemovedPaths(added);
      model.pruneRemovedPaths(removed);
      model.setAdjusting(true);
      try {
         // Removals go first, so a path both removed and added ends selected.
         select(removed, false);
         select(added, true);
      } finally {
         model.setAdjusting(false);
      }
   }

   private static void select(List paths, boolean selected) {
      for(int i = 0; i < paths.size(); ++i) {
         Object last = ((TreePath)paths.get(i)).getLastPathComponent();
         // Graph paths and nodes outside a GraphObject are passed over.
         if(last instanceof Node && ((Node)last).getGraph() instanceof GraphObject) {
            ((GraphObject)((Node)last).getGraph()).setSelected((Node)last, selected);
         }
      }
   }
}
