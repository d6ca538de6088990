/*
 * Appends each selected node of every visited graph to the list the caller passed in, in the
 * graph's node order, so one list can gather a whole walk.
 */
package app.treeview;

import java.util.List;

import app.graph.Graph;
import app.graph.NodeCursor;
import app.layout.GraphObject;

/**
 * Collects the selected nodes of each visited graph.
 */
class SelectedPathCollector implements PathVisitor {
   private final GraphSelectionModel model;
   private final List selected;

   SelectedPathCollector(GraphSelectionModel model, List selected) {
      this.model = model;
      this.selected = selected;
   }

   public void visit(Graph graph) {
      // Only GraphObjects carry selection; other graphs add nothing.
      if(graph instanceof GraphObject) {
         for(NodeCursor cursor = graph.nodes(); cursor.isValid(); cursor.next()) {
            if(((GraphObject)graph).isSelected(cursor.node())) {
               selected.add(cursor.node());
            }
         }
      }
   }
}
