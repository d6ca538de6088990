/*
 * Stores a tree model event with its kind for later replay to a list of listeners.
 */
package app.treeview;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree event held back while a batch is open. Kinds: 0 removed, 1 inserted, 2 changed.
 */
final class PendingTreeEvent {
   final TreeModelEvent event;
   private final byte kind;

   PendingTreeEvent(TreeModelEvent event, byte kind) {
      this.event = event;
      this.kind = kind;
   }

   void dispatchTo(List listeners) {
      // Loops over a snapshot, so listeners added or removed during dispatch leave the loop
      // intact; any kind besides 0 and 1 is sent as changed.
      Object[] all = listeners.toArray();
      for(int i = 0; i < all.length; ++i) {
         TreeModelListener listener = (TreeModelListener)all[i];
         if(kind == 0) {
            listener.treeNodesRemoved(event);
         } else if(kind == 1) {
            listener.treeNodesInserted(event);
         } else {
            listener.treeNodesChanged(event);
         }
      }
   }
}
