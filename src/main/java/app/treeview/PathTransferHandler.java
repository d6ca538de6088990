package app.treeview;

import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

import app.graph.Node;
import app.graph.NodeGroup;

/**
 * Drags the selected node paths of a hierarchy tree. They drop into the node under the mouse, or
 * next to it on the upper and lower quarter of its row; a paste goes into the selected node.
 */
public class PathTransferHandler extends TransferHandler {
   private final TreeGraphView view;

   public PathTransferHandler(TreeGraphView view) {
      this.view = view;
   }

   public int getSourceActions(JComponent c) {
      return MOVE;
   }

   protected Transferable createTransferable(JComponent c) {
      return new TreePathTransferable(((JTree)c).getSelectionPaths());
   }

   public boolean canImport(TransferSupport support) {
      return support.isDataFlavorSupported(TreePathTransferable.localFlavor);
   }

   public boolean importData(TransferSupport support) {
      if(!canImport(support)) {
         return false;
      }
      JTree tree = (JTree)support.getComponent();
      TreePath[] paths;
      try {
         paths = (TreePath[])support.getTransferable().getTransferData(TreePathTransferable.localFlavor);
      } catch(UnsupportedFlavorException | IOException e) {
         return false;
      }
      TreePath at = support.isDrop() ? ((JTree.DropLocation)support.getDropLocation()).getPath() : tree.getSelectionPath();
      Node parent = at != null && at.getLastPathComponent() instanceof Node ? (Node)at.getLastPathComponent() : null;
      if(support.isDrop() && parent != null) {
         Rectangle row = tree.getPathBounds(at);
         UnitValue share = new UnitValue();
         share.setValue((float)(support.getDropLocation().getDropPoint().y - row.y) / row.height);
         if(share.getValue() < 0.25F || share.getValue() > 0.75F) {
            parent = view.parentOf(parent);
         }
      }
      NodeGroup group = new NodeGroup();
      for(int i = 0; i < paths.length; ++i) {
         Object last = paths[i].getLastPathComponent();
         // A node is not moved into itself or below itself.
         if(last instanceof Node && !view.isWithin(parent, (Node)last)) {
            group.add((Node)last);
         }
      }
      if(group.size() == 0) {
         return false;
      }
      view.setParent(group, parent);
      return true;
   }
}
