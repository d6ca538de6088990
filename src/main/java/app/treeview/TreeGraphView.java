package app.treeview;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeGroup;
import app.layout.SelectionChange;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The hierarchy of a root graph: a node may own an inner graph, whose nodes then have that node
 * as parent. An edge between nodes of different graphs lives in the innermost graph holding both
 * ends' ancestors, attached to those ancestors, and is mapped to its real ends. The changes of all
 * graphs in the hierarchy reach the view's graph listeners.
 */
public class TreeGraphView implements GraphModelListener {
   public static final int guard = 0;
   private static final Map views = new WeakHashMap();
   private final Graph root;
   private final Map owners = new HashMap();
   private final Map inner = new HashMap();
   private final Map links = new HashMap();
   private final Map nodeMap = new HashMap();
   private final List listeners = new ArrayList();
   private final List edgeListeners = new ArrayList();
   private final List dispatchers = new ArrayList();

   public TreeGraphView(Graph root) {
      this.root = root;
      adopt(root);
   }

   private void adopt(Graph graph) {
      register(graph, this);
      graph.addGraphListener(this);
      for(NodeCursor nc = graph.nodes(); nc.isValid(); nc.next()) {
         nodeMap.put(nc.node(), nc.node());
      }
   }

   /**
    * The view whose hierarchy holds the graph, or null.
    */
   public static TreeGraphView forGraph(Graph graph) {
      WeakReference view = (WeakReference)views.get(graph);
      return view != null ? (TreeGraphView)view.get() : null;
   }

   public static void register(Graph graph, TreeGraphView view) {
      // The view holds its root graph, so the registry must not hold the view.
      views.put(graph, new WeakReference(view));
   }

   public Graph rootGraph() {
      return root;
   }

   public void addGraphListener(GraphModelListener l) {
      listeners.add(l);
   }

   public void addEdgeChangeListener(EdgeChangeListener l) {
      edgeListeners.add(l);
   }

   void addSelectionDispatcher(GraphEventDispatcher dispatcher) {
      dispatchers.add(dispatcher);
   }

   /**
    * Tells the tree selection models over this hierarchy of a node's new selection state.
    */
   public void selectionChanged(SelectionChange change) {
      Object[] all = dispatchers.toArray();
      for(int i = 0; i < all.length; ++i) {
         ((GraphEventDispatcher)all[i]).onGraph2DSelectionEvent(change);
      }
   }

   /**
    * Passes the event on; a removed node's mapped edges go, and so does its inner graph.
    */
   public void graphChanged(GraphEvent event) {
      dispatch(event);
      if(event.getType() == 0) {
         nodeMap.put(event.getTarget(), event.getTarget());
      } else if(event.getType() == 1) {
         Node node = (Node)event.getTarget();
         nodeMap.remove(node);
         NodeBinding binding = bindingOf(this, node.getGraph());
         if(binding != null) {
            binding.detachNode(node);
         }
      }
   }

   private void dispatch(GraphEvent event) {
      Object[] all = listeners.toArray();
      for(int i = 0; i < all.length; ++i) {
         ((GraphModelListener)all[i]).graphChanged(event);
      }
   }

   /**
    * Whether the node owns an inner graph.
    */
   public boolean containsNode(Node node) {
      return inner.containsKey(node);
   }

   /**
    * Gives the node an empty inner graph (event type 2).
    */
   public void addNode(Node node) {
      Graph graph = node.getGraph().createGraph();
      inner.put(node, graph);
      owners.put(graph, node);
      adopt(graph);
      dispatch(new GraphEvent(node.getGraph(), (byte)2, node));
   }

   public Graph innerGraph(Node node) {
      return (Graph)inner.get(node);
   }

   public boolean isExpanded(Node node) {
      return containsNode(node);
   }

   public Graph childGraphOf(Node node) {
      return innerGraph(node);
   }

   /**
    * Drops the node's inner graph.
    */
   public void releaseNode(Node node) {
      owners.remove(inner.remove(node));
   }

   /**
    * The tree path of a graph: the root graph, then the owner nodes down to the graph's own.
    */
   public Object[] pathOf(Object item) {
      return buildPath(item, false);
   }

   /**
    * The tree path of a graph, or of a node's graph followed by the node when withNode is set.
    */
   public Object[] buildPath(Object item, boolean withNode) {
      List path = new ArrayList();
      if(item instanceof Node) {
         if(withNode) {
            path.add(item);
         }
         item = ((Node)item).getGraph();
      }
      for(Node owner = ownerNodeOf((Graph)item); owner != null; owner = getParent(owner)) {
         path.add(owner);
      }
      path.add(root);
      Collections.reverse(path);
      return path.toArray();
   }

   static NodeBinding bindingOf(TreeGraphView view, Graph graph) {
      return graph == view.root || view.owners.containsKey(graph) ? new NodeBinding(view, graph, view.ownerNodeOf(graph)) : null;
   }

   static NodeLink linkOf(TreeGraphView view, Edge edge) {
      return (NodeLink)view.links.get(edge);
   }

   /**
    * Maps each node of the hierarchy's graphs to itself; nodes outside are missing.
    */
   static Map nodeMapOf(TreeGraphView view) {
      return view.nodeMap;
   }

   /**
    * The nodes below the start along out-edges, each after those below it; the walk does not go on
    * through a node that owns an inner graph, whose edges are mapped to the nodes inside.
    */
   public NodeGroup postOrder(Node start) {
      NodeGroup nodes = new NodeGroup();
      PathWalker walker = new PathWalker(this, start);
      for(walker.advance(); walker.isValid(); walker.next()) {
         nodes.add(walker.node());
      }
      return nodes;
   }

   /**
    * The real ends of a mapped edge, the target as root, with the link's properties; null for an
    * edge that is not mapped.
    */
   public TreeNodeSource linkSource(Edge edge) {
      NodeLink link = linkOf(this, edge);
      return link != null ? new ModelDelegate(link) : null;
   }

   /**
    * The owner node of the node's graph; null in the root graph.
    */
   public Node getParent(Node node) {
      return ownerNodeOf(node.getGraph());
   }

   public Node parentOf(Node node) {
      return getParent(node);
   }

   public Node ownerNodeOf(Graph graph) {
      return (Node)owners.get(graph);
   }

   public Graph parentGraphOf(Graph graph) {
      Node owner = ownerNodeOf(graph);
      return owner != null ? owner.getGraph() : null;
   }

   /**
    * The innermost graph that holds both graphs or their owner nodes; null if there is none.
    */
   public Graph commonGraph(Graph a, Graph b) {
      Set above = new HashSet();
      for(Graph g = a; g != null; g = parentGraphOf(g)) {
         above.add(g);
      }
      for(Graph g = b; g != null; g = parentGraphOf(g)) {
         if(above.contains(g)) {
            return g;
         }
      }
      return null;
   }

   /**
    * Moves the group's nodes into the inner graph of the parent, or into the root graph for null;
    * a parent without an inner graph gets one. Their edges follow (event type 3).
    */
   public void setParent(NodeGroup group, Node parent) {
      if(parent != null && !containsNode(parent)) {
         addNode(parent);
      }
      Graph to = parent != null ? innerGraph(parent) : root;
      NodeGroup moved = new NodeGroup();
      Set touched = new LinkedHashSet();
      Graph from = null;
      for(NodeCursor nc = group.nodes(); nc.isValid(); nc.next()) {
         Node node = nc.node();
         for(EdgeCursor ec = node.edges(); ec.isValid(); ec.next()) {
            touched.add(ec.edge());
         }
         for(Iterator it = links.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            NodeLink link = (NodeLink)entry.getValue();
            // The links of edges removed since are dropped here.
            if(((Edge)entry.getKey()).getGraph() == null) {
               it.remove();
            } else if(isWithin(link.firstNode(), node) || isWithin(link.secondNode(), node)) {
               touched.add(entry.getKey());
            }
         }
         from = node.getGraph();
         from.moveNode(node, to);
         moved.add(node);
      }
      for(Iterator it = touched.iterator(); it.hasNext();) {
         Edge edge = (Edge)it.next();
         changeEdge(edge, sourceOf(edge), targetOf(edge));
      }
      dispatch(new GraphEvent(from, (byte)3, moved));
   }

   boolean isWithin(Node node, Node ancestor) {
      for(Node n = node; n != null; n = getParent(n)) {
         if(n == ancestor) {
            return true;
         }
      }
      return false;
   }

   public boolean isMappedEdge(Edge edge) {
      return links.containsKey(edge);
   }

   public boolean containsEdge(Edge edge) {
      return isMappedEdge(edge);
   }

   /**
    * The real source of the edge: its mapped source, else its source.
    */
   public Node sourceOf(Edge edge) {
      NodeLink link = (NodeLink)links.get(edge);
      return link != null ? link.firstNode() : edge.getSource();
   }

   public Node targetOf(Edge edge) {
      NodeLink link = (NodeLink)links.get(edge);
      return link != null ? link.secondNode() : edge.getTarget();
   }

   public Node getMappedSource(Edge edge) {
      return sourceOf(edge);
   }

   public Node getMappedTarget(Edge edge) {
      return targetOf(edge);
   }

   /**
    * Gives the edge new real ends: it moves to their common graph, attached to the ends or to their
    * ancestors there, and is mapped when attached to ancestors.
    */
   public void changeEdge(Edge edge, Node source, Node target) {
      Graph common = commonGraph(source.getGraph(), target.getGraph());
      Node s = nodeIn(source, common);
      Node t = nodeIn(target, common);
      edge.getGraph().changeEdge(edge, s, t);
      boolean mapped = s != source || t != target;
      if(mapped) {
         links.put(edge, new NodeLink(source, target));
      } else {
         links.remove(edge);
      }
      Object[] all = edgeListeners.toArray();
      for(int i = 0; i < all.length; ++i) {
         ((EdgeChangeListener)all[i]).onEdgeChanged(edge, mapped, source, target);
      }
   }

   private Node nodeIn(Node node, Graph graph) {
      while(node.getGraph() != graph) {
         node = getParent(node);
      }
      return node;
   }
}
