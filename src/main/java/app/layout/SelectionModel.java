package app.layout;

import app.graph.Node;
import app.util.Predicate;

/**
 * Selects nodes of a graph; the filter names the nodes that may not be selected and by default
 * names none.
 */
public class SelectionModel {
	private final GraphObject graph;
	private Predicate filter;

	public SelectionModel( GraphObject graph ) {
		this.graph = graph;
		filter = new FalsePredicate( this );
	}

	public void setFilter( Predicate filter ) {
		this.filter = filter;
	}

	/**
	 * @return whether the node is selected now
	 */
	public boolean select( Node n ) {
		if( filter.test( n ) ) {
			return false;
		}
		graph.setSelected( n, true );
		return true;
	}
}
