package app.treeview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.layout.GraphObject;

/**
 * The hierarchy of a TreeGraphView as a tree: the root graph is the root, a graph's nodes are its
 * children, and a node with an inner graph has that graph's nodes as children. The children are
 * answered as the tree listeners were last told of them; the view's graph events update them.
 */
public class GraphTreeModel implements TreeModel {
   final TreeGraphView view;
   final Set collapsedNodes = new HashSet();
   final List treeListeners = new ArrayList();
   private final Map shown = new HashMap();

   public GraphTreeModel(TreeGraphView view) {
      this.view = view;
      view.addGraphListener(new GraphTreeListener(this, null));
   }

   public Object getRoot() {
      return view.rootGraph();
   }

   public Object getChild(Object parent, int index) {
      return children(parent).get(index);
   }

   public int getChildCount(Object parent) {
      return children(parent).size();
   }

   public boolean isLeaf(Object node) {
      return node instanceof Node && !view.isExpanded((Node)node);
   }

   public int getIndexOfChild(Object parent, Object child) {
      return children(parent).indexOf(child);
   }

   public void valueForPathChanged(TreePath path, Object newValue) {
   }

   public void addTreeModelListener(TreeModelListener l) {
      // A first listener starts from the graphs as they are now.
      if(treeListeners.isEmpty()) {
         shown.clear();
      }
      treeListeners.add(l);
   }

   public void removeTreeModelListener(TreeModelListener l) {
      treeListeners.remove(l);
   }

   private List children(Object parent) {
      List list = (List)shown.get(parent);
      if(list == null) {
         list = live(parent);
         shown.put(parent, list);
      }
      return list;
   }

   private List live(Object parent) {
      List list = new ArrayList();
      Graph graph = parent instanceof Node ? view.childGraphOf((Node)parent) : (Graph)parent;
      if(graph != null) {
         for(NodeCursor cursor = graph.nodes(); cursor.isValid(); cursor.next()) {
            list.add(cursor.node());
         }
      }
      return list;
   }

   private Object parentOf(Node node) {
      Object[] path = view.pathOf(node);
      return path[path.length - 1];
   }

   /**
    * The index the listeners last knew the node at, -1 if none; the node leaves that place.
    */
   static int oldIndexOf(GraphTreeModel model, Node node) {
      for(Iterator it = model.shown.values().iterator(); it.hasNext();) {
         List list = (List)it.next();
         int index = list.indexOf(node);
         if(index >= 0) {
            list.remove(index);
            return index;
         }
      }
      return -1;
   }

   /**
    * The node's index under its parent now; the node takes that place for the listeners.
    */
   static int indexOf(GraphTreeModel model, Node node) {
      Object parent = model.parentOf(node);
      int index = model.live(parent).indexOf(node);
      List list = (List)model.shown.get(parent);
      if(list != null && !list.contains(node)) {
         list.add(Math.min(index, list.size()), node);
      }
      return index;
   }

   static int insertIndexOf(GraphTreeModel model, Node node) {
      return model.live(model.parentOf(node)).indexOf(node);
   }

   static boolean isListening(GraphTreeModel model) {
      return !model.treeListeners.isEmpty();
   }

   /**
    * Forgets the node's children as told, so they are read afresh.
    */
   void attachNode(Node node) {
      shown.remove(node);
   }

   void notifyViewChanged() {
      if(view.rootGraph() instanceof GraphObject) {
         ((GraphObject)view.rootGraph()).refreshViews();
      }
   }
}
