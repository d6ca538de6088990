/*
 * A NodeIterator that walks a second graph whose nodes map to view nodes through nodeMapOf,
 * yielding mapped nodes in post-order. From each position it descends along first out-edges to a
 * leaf and reports the mapped target of the current edge. It then moves to the next out-edge of
 * the same source, and when none is left it climbs through the source's first in-edge to report
 * the parent. Iteration ends when nextEdge equals endMarker.
 */
package app.treeview;

import app.graph.Edge;
import app.graph.Node;

final class PathWalker extends NodeIterator {
   private final TreeGraphView view;

   PathWalker(TreeGraphView view, Node node) {
      super(view, node);
      this.view = view;
      this.currentEdge = this.nextEdgeOf(node);
   }

   // Follows first edges down until a node without edges or an expanded node is reached.
   Edge nextEdgeOf(Node node) {
      int guard = TreeGraphView.guard;
      Edge edge = null;
      if(node.outDegree() > 0) {
         edge = node.firstOutEdge();
         Node next = edge.getTarget();
         Node nextMapped = (Node)TreeGraphView.nodeMapOf(this.view).get(next);

         while(next.outDegree() > 0 && (nextMapped == null || !this.view.isExpanded(nextMapped))) {
            edge = next.firstOutEdge();
            next = edge.getTarget();
            nextMapped = (Node)TreeGraphView.nodeMapOf(this.view).get(next);
            if(guard != 0) {
               break;
            }
         }
      }

      return edge;
   }

   Edge nextOutEdgeOf(Edge edge) {
      return edge.nextOutEdge();
   }

   void advance() {
      int guard = TreeGraphView.guard;
      // With no sibling edge left, the saved in-edge leads back to the parent, which is thus
      // reported after its children; reaching endMarker ends the walk with a null node.
      if(this.currentEdge == null) {
         if(this.nextEdge == this.endMarker) {
            this.currentNode = null;
            this.nodeValid = false;
            if(guard == 0) {
               return;
            }
         }

         this.currentEdge = this.nextEdge;
         Node end = this.currentEdge.getTarget();
         this.currentNode = (Node)TreeGraphView.nodeMapOf(this.view).get(end);
         this.nodeValid = true;
         this.nextEdge = this.currentEdge.getSource().firstInEdge();
         this.currentEdge = this.nextOutEdgeOf(this.currentEdge);
         if(guard == 0) {
            return;
         }
      }

      Node next = this.currentEdge.getTarget();
      // Before a sibling is reported, the walk descends to its deepest first-edge leaf, unless its
      // mapped node is expanded, so children still come before parents.
      if(next.outDegree() > 0 && !this.view.isExpanded((Node)TreeGraphView.nodeMapOf(this.view).get(next))) {
         this.currentEdge = this.nextEdgeOf(next);
      }

      Node end = this.currentEdge.getTarget();
      this.currentNode = (Node)TreeGraphView.nodeMapOf(this.view).get(end);
      this.nodeValid = true;
      // Both edges are reset from the reported edge: the source's first in-edge for climbing, the
      // next out-edge for the following sibling.
      this.nextEdge = this.currentEdge.getSource().firstInEdge();
      this.currentEdge = this.nextOutEdgeOf(this.currentEdge);
   }
}
