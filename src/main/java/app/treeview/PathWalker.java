package app.treeview;

/**
 * Walks nodes along edges. nextEdge holds the edge to resume from once the current chain runs out,
 * and reaching endMarker ends the walk.
 */
final class PathWalker extends NodeIterator {
   private final TreeGraphView view;

   PathWalker(TreeGraphView view, k.p.K node) {
      super(view, node);
      this.view = view;
      // The first edge is found at construction. It is null when the node has no edges.
      this.currentEdge = this.nextEdgeOf(node);
   }

   // Follows first edges down until a node without edges or an expanded node is reached.
   k.p.I nextEdgeOf(k.p.K node) {
      int guard = TreeGraphView.guard;
      k.p.I edge = null;
      k.p.K mapped = (k.p.K)TreeGraphView.nodeMapOf(this.view).get(node);
      if(node.k_4() > 0) {
         edge = node.s_3();
         k.p.K next = edge.p_6();
         k.p.K nextMapped = (k.p.K)TreeGraphView.nodeMapOf(this.view).get(next);

         // Descent stops at a node with no edges or at one whose mapped node is expanded. A node
         // missing from the node map counts as not expanded.
         while(next.k_4() > 0 && (nextMapped == null || !this.view.isExpanded(nextMapped))) {
            edge = next.s_3();
            next = edge.p_6();
            nextMapped = (k.p.K)TreeGraphView.nodeMapOf(this.view).get(next);
            if(guard != 0) {
               break;
            }
         }
      }

      return edge;
   }

   k.p.I targetOf(k.p.I edge) {
      return edge.k_5();
   }

   void advance() {
      int guard = TreeGraphView.guard;
      if(this.currentEdge == null) {
         // Without a current edge, reaching endMarker ends the walk: currentNode becomes null and
         // nodeValid false.
         if(this.nextEdge == this.endMarker) {
            this.currentNode = null;
            this.nodeValid = false;
            if(guard == 0) {
               return;
            }
         }

         this.currentEdge = this.nextEdge;
         k.p.K end = this.currentEdge.p_6();
         this.currentNode = (k.p.K)TreeGraphView.nodeMapOf(this.view).get(end);
         this.nodeValid = true;
         this.nextEdge = this.currentEdge.k_4().p_6();
         this.currentEdge = this.targetOf(this.currentEdge);
         if(guard == 0) {
            return;
         }
      }

      k.p.K next = this.currentEdge.p_6();
      // A collapsed node that has edges is descended into, so the walk goes on from the deepest
      // first edge below it.
      if(next.k_4() > 0 && !this.view.isExpanded((k.p.K)TreeGraphView.nodeMapOf(this.view).get(next))) {
         this.currentEdge = this.nextEdgeOf(next);
      }

      k.p.K end = this.currentEdge.p_6();
      this.currentNode = (k.p.K)TreeGraphView.nodeMapOf(this.view).get(end);
      this.nodeValid = true;
      this.nextEdge = this.currentEdge.k_4().p_6();
      this.currentEdge = this.targetOf(this.currentEdge);
   }
}
