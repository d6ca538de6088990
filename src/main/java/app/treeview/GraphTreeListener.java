/*
 * Turns graph change events into Swing TreeModelEvents for the treeListeners of its
 * GraphTreeModel. Events are handled by numeric type: 0 becomes an insertion, 1 a removal, 2 and 4
 * either a change or a move reported as removal plus insertion, 3 and 8 a move of a whole
 * NodeGroup, and 10 and 11 open and close a batch. Inside a batch each event is queued as a
 * PendingTreeEvent. Closing the outermost batch either replays a lone event or replaces several
 * with one structure change, and other types are ignored.
 */
package app.treeview;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeGroup;

class GraphTreeListener implements GraphModelListener {
   /**
    * Queued PendingTreeEvent objects tagged 1 for insertion, 0 for removal and 2 for change;
    * emptied each time the outermost batch closes.
    */
   private List pendingEvents;
   /**
    * Batch nesting level; events are queued whenever it is nonzero, and the queue is flushed only
    * when a type 11 event brings it back to exactly zero.
    */
   private int batchDepth;
   private final GraphTreeModel model;

   private GraphTreeListener(GraphTreeModel model) {
      this.model = model;
      this.pendingEvents = new ArrayList();
   }

   // Tree events are fired at once outside a batch and queued while a batch is open.
   public void graphChanged(GraphEvent graphEvent) {
      switch(graphEvent.getType()) {
      case 0: {
         Node node = (Node)graphEvent.getTarget();
         Object[] path = this.model.view.pathOf(node);
         TreeModelEvent inserted = new TreeModelEvent(this, path, new int[]{GraphTreeModel.indexOf(this.model, node)}, new Object[]{node});
         if(this.batchDepth == 0) {
            this.fireNodesInserted(inserted);
            return;
         }

         this.pendingEvents.add(new PendingTreeEvent(inserted, (byte)1));
         return;
      }
      case 1: {
         Node node = (Node)graphEvent.getTarget();
         Object[] path = this.model.view.pathOf(node);
         // Removal events carry oldIndexOf, the node's former position, since Swing's
         // treeNodesRemoved reports child indices as they were before removal; the node is also
         // forgotten in collapsedNodes.
         int[] indices = new int[]{GraphTreeModel.oldIndexOf(this.model, node)};
         this.model.collapsedNodes.remove(node);
         TreeModelEvent removed = new TreeModelEvent(this, path, indices, new Object[]{node});
         if(this.batchDepth == 0) {
            this.fireNodesRemoved(removed);
            return;
         }

         this.pendingEvents.add(new PendingTreeEvent(removed, (byte)0));
         return;
      }
      // Type 4 is dropped unless the model is listening, and otherwise falls through into the type
      // 2 handling below.
      case 4:
         if(!GraphTreeModel.isListening(this.model)) {
            return;
         }
      case 2: {
         Node node = (Node)graphEvent.getTarget();
         Object[] path = this.model.view.pathOf(node);
         // Not listening: the node is only reported changed at its insertIndexOf position.
         // Listening: attachNode runs first, then the node is reported removed at its old index
         // and inserted at its new index, which moves it within the tree.
         if(!GraphTreeModel.isListening(this.model)) {
            TreeModelEvent changed = new TreeModelEvent(this, path, new int[]{GraphTreeModel.insertIndexOf(this.model, node)}, new Object[]{node});
            if(this.batchDepth == 0) {
               this.fireNodesChanged(changed);
               return;
            }

            this.pendingEvents.add(new PendingTreeEvent(changed, (byte)2));
            return;
         }

         this.model.attachNode(node);
         TreeModelEvent removed = new TreeModelEvent(this, path, new int[]{GraphTreeModel.oldIndexOf(this.model, node)}, new Object[]{node});
         if(this.batchDepth == 0) {
            this.fireNodesRemoved(removed);
         } else {
            this.pendingEvents.add(new PendingTreeEvent(removed, (byte)0));
         }

         TreeModelEvent inserted = new TreeModelEvent(this, path, new int[]{GraphTreeModel.indexOf(this.model, node)}, new Object[]{node});
         if(this.batchDepth == 0) {
            this.fireNodesInserted(inserted);
            // notifyViewChanged follows only an insertion fired at once; queued insertions get a
            // single call when the batch closes.
            this.model.notifyViewChanged();
            return;
         }

         this.pendingEvents.add(new PendingTreeEvent(inserted, (byte)1));
         return;
      }
      case 3:
      case 8: {
         // Every member of the moved NodeGroup is first attached and reported removed under the
         // path built from the event's owner graph, then reported inserted under the path of the
         // group's first node, so all members are placed under that one parent path.
         NodeGroup nodes = (NodeGroup)graphEvent.getTarget();
         Object[] path = this.model.view.buildPath(graphEvent.getOwner(), true);
         NodeCursor cursor = nodes.nodes();

         while(cursor.isValid()) {
            Node node = cursor.node();
            this.model.attachNode(node);
            TreeModelEvent removed = new TreeModelEvent(this, path, new int[]{GraphTreeModel.oldIndexOf(this.model, node)}, new Object[]{node});
            if(this.batchDepth == 0) {
               this.fireNodesRemoved(removed);
            } else {
               this.pendingEvents.add(new PendingTreeEvent(removed, (byte)0));
            }

            cursor.next();
         }

         path = this.model.view.pathOf(nodes.firstNode());
         cursor = nodes.nodes();

         while(cursor.isValid()) {
            Node node = cursor.node();
            TreeModelEvent inserted = new TreeModelEvent(this, path, new int[]{GraphTreeModel.indexOf(this.model, node)}, new Object[]{node});
            if(this.batchDepth == 0) {
               this.fireNodesInserted(inserted);
               this.model.notifyViewChanged();
            } else {
               this.pendingEvents.add(new PendingTreeEvent(inserted, (byte)1));
            }

            // An expanded member brings its visible subtree along: addDescendantEvents inserts
            // each node of its child graph, recursing through expanded descendants.
            if(this.model.view.isExpanded(node)) {
               this.addDescendantEvents(node);
            }

            cursor.next();
         }

         return;
      }
      // Type 10 opens one nesting level and type 11 closes one; nested batches flush only at the
      // outermost close.
      case 10:
         ++this.batchDepth;
         return;
      case 11: {
         --this.batchDepth;
         if(this.batchDepth != 0) {
            return;
         }

         // Two or more queued events become one treeStructureChanged: above 500 it targets the
         // root, otherwise the deepest graph shared by the queued paths. A single event is
         // replayed unchanged through dispatchTo, and an empty queue fires nothing.
         if(this.pendingEvents.size() > 1) {
            if(this.pendingEvents.size() > 500) {
               this.fireStructureChanged(new TreeModelEvent(this, new Object[]{this.model.getRoot()}));
            } else {
               // Report one structure change at the graph shared by all queued events.
               Graph common = null;
               int size = this.pendingEvents.size();

               for(int i = 0; i < size; ++i) {
                  // A last path component that is not a Node forces the root graph. Node graphs
                  // are folded pairwise through commonGraph, and null graphs of detached nodes are
                  // skipped; e.g. nodes in graphs A, null, B give commonGraph(A, B).
                  Object last = ((PendingTreeEvent)this.pendingEvents.get(i)).event.getTreePath().getLastPathComponent();
                  if(!(last instanceof Node)) {
                     common = this.model.view.rootGraph();
                     break;
                  }

                  Graph graph = ((Node)last).getGraph();
                  if(common == null) {
                     common = graph;
                  } else if(graph != null) {
                     common = this.model.view.commonGraph(common, graph);
                  }
               }

               // If every queued node has left its graph, no common graph exists and the whole
               // tree from the root is reported changed.
               if(common != null) {
                  Object[] commonPath = this.model.view.pathOf(common);
                  TreePath treePath = new TreePath(commonPath);
                  this.fireStructureChanged(new TreeModelEvent(this, treePath));
               } else {
                  this.fireStructureChanged(new TreeModelEvent(this, new Object[]{this.model.getRoot()}));
               }
            }
         } else {
            int size = this.pendingEvents.size();

            for(int i = 0; i < size; ++i) {
               ((PendingTreeEvent)this.pendingEvents.get(i)).dispatchTo(this.model.treeListeners);
            }
         }

         // The queue is cleared and notifyViewChanged runs even when nothing was queued.
         this.pendingEvents.clear();
         this.model.notifyViewChanged();
         return;
      }
      default:
         return;
      }
   }

   /**
    * Emits insertion events for the nodes of the parent's child graph in cursor order, indexed by
    * insertIndexOf, and recurses into each expanded node right after its own event, so a parent's
    * insertion precedes those of its descendants.
    */
   private void addDescendantEvents(Node parent) {
      int guard = TreeGraphView.guard;
      Graph childGraph = this.model.view.childGraphOf(parent);
      Object[] path = this.model.view.pathOf(childGraph);
      int[] indices = new int[1];
      Object[] children = new Object[1];
      NodeCursor cursor = childGraph.nodes();

      while(cursor.isValid()) {
         Node node = cursor.node();
         indices[0] = GraphTreeModel.insertIndexOf(this.model, node);
         children[0] = node;
         TreeModelEvent inserted = new TreeModelEvent(this, path, indices, children);
         l97: {
            if(this.batchDepth == 0) {
               this.fireNodesInserted(inserted);
               if(guard == 0) {
                  break l97;
               }
            }

            this.pendingEvents.add(new PendingTreeEvent(inserted, (byte)1));
         }

         if(this.model.view.isExpanded(node)) {
            this.addDescendantEvents(node);
         }

         cursor.next();
         if(guard != 0) {
            return;
         }
      }

   }

   /**
    * Each fire method copies treeListeners into an array before delivery, so listeners added or
    * removed during the loop do not disturb it; a null or empty list sends nothing.
    */
   private void fireNodesInserted(TreeModelEvent event) {
      int guard = TreeGraphView.guard;
      if(this.model.treeListeners != null && !this.model.treeListeners.isEmpty()) {
         TreeModelListener[] listeners = new TreeModelListener[this.model.treeListeners.size()];
         this.model.treeListeners.toArray(listeners);

         for(int i = 0; i < listeners.length; ++i) {
            listeners[i].treeNodesInserted(event);
            if(guard != 0) {
               break;
            }
         }

      }
   }

   private void fireNodesChanged(TreeModelEvent event) {
      int guard = TreeGraphView.guard;
      if(this.model.treeListeners != null && !this.model.treeListeners.isEmpty()) {
         TreeModelListener[] listeners = new TreeModelListener[this.model.treeListeners.size()];
         this.model.treeListeners.toArray(listeners);

         for(int i = 0; i < listeners.length; ++i) {
            listeners[i].treeNodesChanged(event);
            if(guard != 0) {
               break;
            }
         }

      }
   }

   private void fireStructureChanged(TreeModelEvent event) {
      int guard = TreeGraphView.guard;
      if(this.model.treeListeners != null && !this.model.treeListeners.isEmpty()) {
         TreeModelListener[] listeners = new TreeModelListener[this.model.treeListeners.size()];
         this.model.treeListeners.toArray(listeners);

         for(int i = 0; i < listeners.length; ++i) {
            listeners[i].treeStructureChanged(event);
            if(guard != 0) {
               break;
            }
         }

      }
   }

   private void fireNodesRemoved(TreeModelEvent event) {
      int guard = TreeGraphView.guard;
      if(this.model.treeListeners != null && !this.model.treeListeners.isEmpty()) {
         TreeModelListener[] listeners = new TreeModelListener[this.model.treeListeners.size()];
         this.model.treeListeners.toArray(listeners);

         for(int i = 0; i < listeners.length; ++i) {
            listeners[i].treeNodesRemoved(event);
            if(guard != 0) {
               break;
            }
         }

      }
   }

   /**
    * The second argument is not used; setup is the same as the private constructor's.
    */
   GraphTreeListener(GraphTreeModel model, TreeModelAccess access) {
      this(model);
   }
}
