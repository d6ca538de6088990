/*
 * Swing tree selection model tied to a TreeGraphView's nested graphs. On construction it visits
 * the expanded graphs children-first and gathers nodes through SelectedPathCollector. It replays
 * any gathered nodes as selection events through its own GraphEventDispatcher, and only then
 * registers a SelectionTracker for later tree selection changes. dispose reverses this: it removes
 * the tracker, visits the graphs with ClearSelectionVisitor and drops the dispatcher and owner, so
 * the model cannot be used afterwards.
 */
package app.treeview;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.layout.GraphObject;
import app.layout.SelectionChange;

public class GraphSelectionModel extends DefaultTreeSelectionModel {
   TreeGraphView owner;
   private boolean adjusting;
   private GraphEventDispatcher dispatcher;
   private SelectionTracker selectionListener;

   public boolean getAdjusting() {
      return this.adjusting;
   }

   public void setAdjusting(boolean adjusting) {
      this.adjusting = adjusting;
   }

   public GraphSelectionModel(TreeGraphView owner) {
      int guard = TreeGraphView.guard;
      this.owner = owner;
      ArrayList selected = new ArrayList();
      this.dispatcher = new GraphEventDispatcher(this, null);
      visitPostOrder(owner.rootGraph(), owner, new SelectedPathCollector(this, selected));
      if(!selected.isEmpty()) {
         Graph root = owner.rootGraph();
         // The replay is bracketed by events of types 12 and 13 on the root graph, with one
         // selection change per gathered node in between, each sent with the node's graph as its
         // GraphObject.
         this.dispatcher.onGraphEvent(new GraphEvent(root, (byte)12, null));
         Iterator iterator = selected.iterator();

         while(iterator.hasNext()) {
            Node node = (Node)iterator.next();
            this.dispatcher.onGraph2DSelectionEvent(new SelectionChange((GraphObject)node.getGraph(), node));
            if(guard != 0) {
               return;
            }
         }

         this.dispatcher.onGraphEvent(new GraphEvent(root, (byte)13, null));
      }

      this.selectionListener = new SelectionTracker(this, null);
      this.addTreeSelectionListener(this.selectionListener);
   }

   public void dispose() {
      this.removeTreeSelectionListener(this.selectionListener);
      this.selectionListener = null;
      visitPostOrder(this.owner.rootGraph(), this.owner, new ClearSelectionVisitor(this));
      this.dispatcher = null;
      this.owner = null;
   }

   /**
    * Recurses into the child graph of each expanded node before calling the visitor on the graph
    * itself, so nested graphs are visited before their parents; e.g. root R holding expanded node
    * A with child graph G visits G, then R.
    */
   private static void visitPostOrder(Graph graph, TreeGraphView view, PathVisitor visitor) {
      int guard = TreeGraphView.guard;
      NodeCursor cursor = graph.nodes();

      while(cursor.isValid()) {
         Node node = cursor.node();
         if(guard != 0) {
            return;
         }

         if(view.isExpanded(node)) {
            Graph childGraph = view.childGraphOf(node);
            visitPostOrder(childGraph, view, visitor);
         }

         cursor.next();
         if(guard != 0) {
            break;
         }
      }

      visitor.visit(graph);
   }

   // Drops every path that runs through a node which no longer belongs to a graph.
   void pruneRemovedPaths(Collection paths) {
      Iterator iterator = paths.iterator();

      while(iterator.hasNext()) {
         TreePath path = (TreePath)iterator.next();

         // Walks from the leaf up toward the root, so one detached node anywhere on the path drops
         // the whole path; the break keeps remove from being called twice on the same entry.
         while(path != null) {
            Object last = path.getLastPathComponent();
            if(last instanceof Node && ((Node)last).getGraph() == null) {
               iterator.remove();
               break;
            }

            path = path.getParentPath();
         }
      }
   }

   /**
    * Returns null once dispose has run.
    */
   static GraphEventDispatcher getDispatcher(GraphSelectionModel model) {
      return model.dispatcher;
   }

   static boolean isAdjusting(GraphSelectionModel model) {
      return model.adjusting;
   }
}
