package app.treeview;

import java.util.List;

import app.graph.Node;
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

   public void visit(k.p.X graph) {
      if(graph instanceof GraphObject) {
         for(k.p.g cursor = graph.p_18(); cursor.p_5(); cursor.R()) {
            if(((GraphObject)graph).isSelected((Node)cursor.p_7())) {
               selected.add(cursor.p_7());
            }
         }
      }
   }
}
