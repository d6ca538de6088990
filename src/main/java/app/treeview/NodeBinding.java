package app.treeview;

/**
 * Pairs a graph with a node of the view. The parent binding is found through the graph that holds
 * this node.
 */
class NodeBinding {
   k.p.X graph;
   k.p.K node;
   private final TreeGraphView view;

   NodeBinding(TreeGraphView view, k.p.X graph, k.p.K node) {
      this.view = view;
      this.graph = graph;
      this.node = node;
   }

   k.p.X getParentGraph() {
      return this.node != null?this.node.p_5():null;
   }

   NodeBinding getParentBinding() {
      k.p.X parentGraph = this.getParentGraph();
      return parentGraph != null?TreeGraphView.bindingOf(this.view, parentGraph):null;
   }

   k.p.X getGraph() {
      return this.graph;
   }

   k.p.K getNode() {
      return this.node;
   }

   /**
    * Collects the target, then the owner node of each graph above it, stopping at this binding's
    * graph or the root graph. A target two graphs below gives the target followed by two owner
    * nodes.
    */
   k.p.T buildPathTo(k.p.K target) {
      int guard = TreeGraphView.guard;
      k.p.T path = null;
      // A target directly in this binding's graph yields a one-node path.
      if(target.p_5() != this.graph) {
         k.p.X current = target.p_5();
         path = new k.p.T();
         path.k(target);

         k.p.X reached;
         while(true) {
            if(current != this.graph) {
               reached = current;
               if(guard != 0) {
                  break;
               }

               if(reached != this.view.rootGraph()) {
                  path.k(this.view.ownerNodeOf(current));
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
         path = new k.p.T();
         path.k(target);
      }

      return path;
   }

   // Removes the edges in the enclosing graphs that are linked to the given node.
   void detachNode(k.p.K target) {
      int guard = TreeGraphView.guard;
      // An expanded target first has its child graph handled and is released, then the call
      // repeats for it.
      if(this.view.isExpanded(target)) {
         this.view.childGraphOf(target).D_4();
         this.view.releaseNode(target);
         this.detachNode(target);
         if(guard == 0) {
            return;
         }
      }

      k.p.K current = this.getNode();

      for(NodeBinding binding = this.getParentBinding(); binding != null; binding = binding.getParentBinding()) {
         k.p.X parentGraph = current.p_5();
         k.p.H cursor = current.k_6();

         while(cursor.p_5()) {
            k.p.I edge = (k.p.I)cursor.p_4();
            NodeLink link = TreeGraphView.linkOf(this.view, edge);
            if(guard != 0) {
               return;
            }

            // Only edges whose link has the target at either end are touched.
            if(link != null && (link.secondNode() == target || link.firstNode() == target)) {
               parentGraph.z(edge);
            }

            cursor.R();
            if(guard == 0) {
               continue;
            }
            break;
         }

         // Each pass scans the node one level below the loop's binding, so this binding's own node
         // is scanned first.
         current = binding.getNode();
         if(guard != 0) {
            break;
         }
      }

   }
}
