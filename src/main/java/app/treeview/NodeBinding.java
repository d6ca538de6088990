/*
 * Pairs a graph with the node that owns it in a TreeGraphView, so a binding's parent is the
 * binding of the graph containing that node. buildPathTo climbs from a target's graph through
 * owner nodes toward this binding's graph. detachNode clears a node's expanded content and then
 * removes the edges linked to it at each enclosing level.
 */
package app.treeview;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeGroup;

class NodeBinding {
   Graph graph;
   Node node;
   private final TreeGraphView view;

   NodeBinding(TreeGraphView view, Graph graph, Node node) {
      this.view = view;
      this.graph = graph;
      this.node = node;
   }

   Graph getParentGraph() {
      return this.node != null?this.node.getGraph():null;
   }

   NodeBinding getParentBinding() {
      Graph parentGraph = this.getParentGraph();
      return parentGraph != null?TreeGraphView.bindingOf(this.view, parentGraph):null;
   }

   Graph getGraph() {
      return this.graph;
   }

   Node getNode() {
      return this.node;
   }

   /**
    * Returns the target followed by the owner node of each graph climbed; e.g. target T in graph
    * G2 owned by N2 in G1, owned by N1 in this graph, gives [T, N2, N1].
    */
   NodeGroup buildPathTo(Node target) {
      int guard = TreeGraphView.guard;
      NodeGroup path = null;
      if(target.getGraph() != this.graph) {
         Graph current = target.getGraph();
         path = new NodeGroup();
         path.add(target);

         Graph reached;
         while(true) {
            // The climb stops at this binding's graph or at the view's root graph, whichever it
            // meets first.
            if(current != this.graph) {
               reached = current;
               if(guard != 0) {
                  break;
               }

               if(reached != this.view.rootGraph()) {
                  path.add(this.view.ownerNodeOf(current));
                  current = this.view.parentGraphOf(current);
                  if(guard == 0) {
                     continue;
                  }
               }
            }

            reached = current;
            break;
         }

         if(reached == null) {
            path = null;
         }
      } else {
         path = new NodeGroup();
         path.add(target);
      }

      return path;
   }

   // Removes the edges in the enclosing graphs that are linked to the given node.
   void detachNode(Node target) {
      // An expanded target has its child graph cleared and is released through the view, after
      // which the method starts again on the target to do the edge removal.
      int guard = TreeGraphView.guard;
      if(this.view.isExpanded(target)) {
         this.view.childGraphOf(target).clear();
         this.view.releaseNode(target);
         this.detachNode(target);
         if(guard == 0) {
            return;
         }
      }

      Node current = this.getNode();

      // Starting at this binding's node and moving to each parent binding's node in turn, removes
      // from that node's graph its edges whose NodeLink has the target as either end, until no
      // parent binding remains.
      for(NodeBinding binding = this.getParentBinding(); binding != null; binding = binding.getParentBinding()) {
         Graph parentGraph = current.getGraph();
         EdgeCursor cursor = current.edges();

         while(cursor.isValid()) {
            Edge edge = cursor.edge();
            NodeLink link = TreeGraphView.linkOf(this.view, edge);
            if(guard != 0) {
               return;
            }

            if(link != null && (link.secondNode() == target || link.firstNode() == target)) {
               parentGraph.removeEdge(edge);
            }

            cursor.next();
            if(guard == 0) {
               continue;
            }
            break;
         }

         current = binding.getNode();
         if(guard != 0) {
            break;
         }
      }

   }
}
