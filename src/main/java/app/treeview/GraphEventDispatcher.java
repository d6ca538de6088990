package app.treeview;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreePath;

import app.graph.Node;
import app.layout.SelectionChange;

/**
 * Carries the graph's node selection into the tree selection. Between event types 12 and 13 the
 * paths to select are gathered and added at once.
 */
class GraphEventDispatcher {
   private final GraphSelectionModel model;
   private List pending;

   GraphEventDispatcher(GraphSelectionModel model, TreeModelAccess access) {
      this.model = model;
      model.owner.addSelectionDispatcher(this);
   }

   void onGraphEvent(GraphEvent event) {
      if(event.getType() == 12) {
         pending = new ArrayList();
      } else if(event.getType() == 13 && pending != null) {
         TreePath[] paths = (TreePath[])pending.toArray(new TreePath[pending.size()]);
         pending = null;
         select(paths, true);
      }
   }

   void onGraph2DSelectionEvent(SelectionChange change) {
      // A disposed model no longer follows, and the model's own changes are not echoed back.
      if(GraphSelectionModel.getDispatcher(model) != this || GraphSelectionModel.isAdjusting(model)) {
         return;
      }
      Node node = (Node)change.getSubject();
      TreePath path = new TreePath(model.owner.buildPath(node, true));
      boolean selected = change.getGraph().isSelected(node);
      if(selected && pending != null) {
         pending.add(path);
      } else {
         select(new TreePath[]{path}, selected);
      }
   }

   private void select(TreePath[] paths, boolean selected) {
      model.setAdjusting(true);
      try {
         if(selected) {
            model.addSelectionPaths(paths);
         } else {
            model.removeSelectionPaths(paths);
         }
      } finally {
         model.setAdjusting(false);
      }
   }
}
