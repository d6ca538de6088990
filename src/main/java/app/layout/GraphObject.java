package app.layout;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeGroup;
import app.graph.Undoable;
import app.treeview.TreeGraphView;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The view-carrying graph: a view for each node and edge, the view containers that show it, its
 * {@link TreeGraphView}, and the undo history of its operations.
 */
public class GraphObject extends Graph implements GraphView {
	private final Map nodeViews = new HashMap();
	private final Map edgeViews = new HashMap();
	private final List containers = new ArrayList();
	private final ListenerList propertyListeners = new ListenerList();
	private final LinkedList undoList = new LinkedList();
	private final LinkedList redoList = new LinkedList();
	private boolean replaying;

	public Graph createGraph() {
		return new GraphObject();
	}

	/**
	 * The node's view; a node without one gets a plain NodeView.
	 */
	public NodeView getNodeView( Node n ) {
		NodeView view = ( NodeView ) nodeViews.get( n );
		if( view == null ) {
			view = new NodeView();
			view.graph = this;
			nodeViews.put( n, view );
		}
		return view;
	}

	public void setNodeView( Node n, NodeView view ) {
		view.graph = this;
		propertyListeners.propertyChange( new PropertyChangeEvent( this, "nodeView", nodeViews.put( n, view ), view ) );
		view.repaint();
	}

	/**
	 * The edge's view; an edge without one gets a LayoutView.
	 */
	public EdgeView getEdgeView( Edge e ) {
		EdgeView view = ( EdgeView ) edgeViews.get( e );
		if( view == null ) {
			view = new LayoutView();
			view.graph = this;
			view.edge = e;
			edgeViews.put( e, view );
		}
		return view;
	}

	public void setEdgeView( Edge e, EdgeView view ) {
		view.graph = this;
		view.edge = e;
		propertyListeners.propertyChange( new PropertyChangeEvent( this, "edgeView", edgeViews.put( e, view ), view ) );
		if( view instanceof LayoutView ) {
			( ( LayoutView ) view ).refresh();
		}
	}

	public void addPropertyChangeListener( PropertyChangeListener l ) {
		propertyListeners.add( l );
	}

	public void addViewContainer( ViewContainer c ) {
		containers.add( c );
	}

	void repaint( double x, double y, double w, double h ) {
		for( int i = 0; i < containers.size(); i++ ) {
			( ( ViewContainer ) containers.get( i ) ).repaintRegion( x, y, w, h );
		}
	}

	/**
	 * Has every view container show the graph anew.
	 */
	public void refreshViews() {
		for( int i = 0; i < containers.size(); i++ ) {
			( ( ViewContainer ) containers.get( i ) ).refresh();
		}
	}

	public boolean isSelected( Node n ) {
		return getNodeView( n ).isSelected();
	}

	public void setSelected( Node n, boolean selected ) {
		final NodeView view = getNodeView( n );
		if( view.isSelected() != selected ) {
			view.setSelected( selected );
			view.repaint();
			final TreeGraphView tree = getTreeGraphView();
			if( tree != null ) {
				tree.selectionChanged( new SelectionChange( this, n ) );
			}
		}
	}

	public TreeGraphView getTreeGraphView() {
		return TreeGraphView.forGraph( this );
	}

	public void setTreeGraphView( TreeGraphView view ) {
		TreeGraphView.register( this, view );
	}

	private TreeGraphView hierarchy() {
		final TreeGraphView view = getTreeGraphView();
		return view != null ? view : new TreeGraphView( this );
	}

	/**
	 * The nodes reached breadth first from the sources, level by level, along edges of the given
	 * direction (1 outgoing, 2 incoming, else both) and through the edges the hierarchy maps to
	 * nested nodes; maxDepth below 1 means no limit.
	 */
	public NodeGroup reachable( Collection sources, byte direction, int maxDepth ) {
		final NodeGroup found = new NodeGroup();
		new SearchTraversal( hierarchy(), direction, maxDepth, true ).traverse( sources, new TraversalCallback() {
			public boolean visitNode( Node v, Edge e, Node w, int level ) {
				found.add( w );
				return true;
			}
		} );
		return found;
	}

	public void reverseEdge( Edge e ) {
		super.reverseEdge( e );
		record( new NodeStateCommand( this, e ) );
	}

	/**
	 * Moves the group's nodes into the inner graph of the parent (the root graph for null) of this
	 * graph's hierarchy.
	 */
	public void setParent( NodeGroup group, Node parent ) {
		final TreeGraphView view = hierarchy();
		final Node previous = view.parentOf( group.firstNode() );
		view.setParent( group, parent );
		record( new ReplaceCommand( previous, group, view ) );
	}

	/**
	 * Keeps copies of the current views of these nodes and edges, so the change that follows can be
	 * undone.
	 */
	public void backupViews( NodeCursor nodes, EdgeCursor edges ) {
		record( new SnapshotCommand( this, nodes, edges, true ) );
	}

	private void record( Undoable command ) {
		if( !replaying ) {
			undoList.addLast( command );
			redoList.clear();
		}
	}

	public void undo() {
		replay( undoList, redoList, true );
	}

	public void redo() {
		replay( redoList, undoList, false );
	}

	private void replay( LinkedList from, LinkedList to, boolean undo ) {
		if( from.isEmpty() ) {
			return;
		}
		final Undoable command = ( Undoable ) from.removeLast();
		replaying = true;
		try {
			if( undo ) {
				command.undo();
			} else {
				command.redo();
			}
		} finally {
			replaying = false;
		}
		to.addLast( command );
		refreshViews();
	}
}
