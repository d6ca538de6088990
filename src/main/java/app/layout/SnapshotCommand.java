/*
 * Captures copies of node and edge views when built, then swaps views between the graph and two
 * tables: undo installs the captured copies and saves the views they replace, and redo installs
 * those saved views. With includeSelection set, each swap keeps the selection the graph currently
 * shows rather than the stored one.
 */
package app.layout;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Keeps copies of the views of the given nodes and edges. Undo puts the
 * copies back and remembers the replaced views, which redo restores.
 */
class SnapshotCommand extends Command {
		
		GraphObject graph;
		Hashtable originalState,
							redoState;
		private boolean includeSelection;
		
		SnapshotCommand( GraphObject context, NodeCursor vn, EdgeCursor en, boolean includeSelection ) {
			this.includeSelection = includeSelection;
			this.graph = context;
			
			// A null cursor counts as zero elements and is skipped below; non-null cursors are
			// advanced to their end.
			final int _nNodes = (vn == null ? 0 : vn.size() );
			final int _nEdges = (en == null ? 0 : en.size() );

			// Sized at twice the element count, e.g. 3 nodes and 2 edges give 10.
			originalState = new Hashtable( 2 * ( _nNodes + _nEdges ) );

			for( ; vn != null && vn.isValid(); vn.next() ) {
				originalState.put( vn.node(),
						context.getNodeView( vn.node() ).copy() );
			}
			for( ; en != null && en.isValid(); en.next() ) {
				originalState.put( en.edge(),
						context.getEdgeView( en.edge() ).copy() );
			}
		}

		public void undo() {
			// redoState is created only here, so redo must follow at least one undo.
			if( redoState == null ) {
				redoState = new Hashtable( originalState.size() );
			}

			Enumeration en = originalState.keys();
			while( en.hasMoreElements() ) {
				Object p = en.nextElement();
				if( p instanceof Node ) {
					NodeView current = graph.getNodeView( ( Node ) p );
					redoState.put( p, current );
					NodeView vs = ( NodeView ) originalState.get( p );

					// Copies the selection of the view being replaced onto the restored one, so
					// undo does not change what is selected.
					if( includeSelection ) {
						vs.setSelected( current.isSelected() );
					}

					graph.setNodeView( ( Node ) p, vs );
					continue;
				}
				if( !( p instanceof Edge ) ) {
					continue;
				}
				EdgeView currentEdge = graph.getEdgeView( ( Edge ) p );
				redoState.put( p, currentEdge );
				EdgeView es = ( EdgeView ) originalState.get( p );

				if( includeSelection ) {
					es.setSelected( currentEdge.isSelected() );
				}

				graph.setEdgeView( ( Edge ) p, es );
			}
		}

		public void redo() {
			Enumeration en = redoState.keys();
			while( en.hasMoreElements() ) {
				Object p = en.nextElement();
				if( p instanceof Node ) {
					// Unlike undo, nothing is saved here; the replaced view is dropped, and the
					// next undo saves the redo view again.
					NodeView current = graph.getNodeView( ( Node ) p );
					NodeView vs = ( NodeView ) redoState.get( p );

					if( includeSelection ) {
						vs.setSelected( current.isSelected() );
					}

					graph.setNodeView( ( Node ) p, vs );
					continue;
				}
				if( !( p instanceof Edge ) ) {
					continue;
				}
				EdgeView currentEdge = graph.getEdgeView( ( Edge ) p );
				EdgeView es = ( EdgeView ) redoState.get( p );

				if( includeSelection ) {
					es.setSelected( currentEdge.isSelected() );
				}

				graph.setEdgeView( ( Edge ) p, es );
			}
		}

	}
