package app.layout;

import app.copy.CopyFactory;
import app.copy.Copier;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.treeview.TreeGraphView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A copy factory that wraps another factory and, while a graph is copied,
 * carries the TreeGraphView information of the source graph over to the
 * target graph. The inner graphs of the copied nodes are copied with the
 * {@link Copier} returned by {@link #createContext}, and the copied edges
 * are then assigned to the copied end nodes through {@link #updateEdge}.
 */
public class GraphCopier implements CopyFactory {

    private TreeGraphView sourceInfo, targetInfo;
    /**
     * Maps source nodes to their copies across all nesting levels of one top-level copy; it lives
     * from prepareCopy to copyMappings at depth 0.
     */
    private Map copies;
    // nesting level of the recursive copies of inner graphs
    private int depth;
    private Copier context;
    private final CopyFactory delegate;

    /**
     * Creates a copier that wraps the given factory.
     * @param factory the wrapped copy factory
     */
    public GraphCopier( CopyFactory factory ) {
        delegate = factory;
        // The default context copies through this factory, so inner graphs also pass through
        // prepareCopy and copyMappings here.
        context = new Copier( this );
    }

    public Edge copyEdgeInto( Graph target, Node n1, Node n2, Edge e ) {
        return delegate.copyEdgeInto( target, n1, n2, e );
    }

    public Node copyNodeInto( Graph target, Node source ) {
        return delegate.copyNodeInto( target, source );
    }

    /**
     * Installs a new context that uses this factory and copies the
     * supplied graph with it.
     * @param source The graph to copy
     * @param target The graph to copy into
     */
    public void copyGraph( GraphObject source, GraphObject target ) {
        // The new copier stays installed afterwards, so later inner-graph copies use it too.
        final Copier copier = new Copier( this );
        setContext( copier );
        copier.copy( source, target );
    }

    /**
     * Creates a new graph through the wrapped factory.
     * @return The new graph
     */
    public Graph createGraph() {
        return delegate.createGraph();
    }

    /**
     * returns the copier currently being used to copy the inner graphs of nodes
     * @return the context
     */
    public Copier getContext() {
        return context;
    }

    /**
     * Sets the copier that will be used when copying the inner graphs of nodes.
     * @param copier The new context
     */
    public void setContext(Copier copier) {
        context = copier;
    }

    public void copyMappings( Graph source, Graph target, Map mapNodes, Map mapEdge ) {
        delegate.copyMappings( source, target, mapNodes, mapEdge );
        copyElements( source, mapNodes, mapEdge );
        // Only the outermost copy clears the shared state; nested copies run at depth above 0
        // while the outer level is still filling the maps.
        if( depth == 0 ) {
            sourceInfo = targetInfo = null;
            copies = null;
        }
    }

    public void prepareCopy( Graph source, Graph target ) {
        delegate.prepareCopy( source, target );
        // Nested inner-graph copies skip this, so they keep the views and node map of the
        // outermost copy.
        if( depth == 0 ) {
            copies = new HashMap();
            sourceInfo = infoFor( source );
            targetInfo = infoFor( target );
            // If the source has a view but the target has none, a fresh view over the target
            // becomes targetInfo.
            if( sourceInfo != null && targetInfo == null && target instanceof GraphObject ) {
                ( ( GraphObject ) target ).setTreeGraphView( targetInfo = new TreeGraphView( target ) );
            }
        }
    }

    /**
     * This method builds the new TreeGraphView information.
     * @param source The source graph
     * @param newCopies maps the source nodes to their copies
     * @param map maps the source edges to their copies
     */
    private void copyElements( Graph source, Map newCopies, Map map ) {
        
        // Every copied node is recorded, even without views, so edges at any level can find the
        // copies of their end nodes.
        NodeCursor it = source.nodes();
        while( it.isValid() ) {
            Node n = it.node();
            Object copy = newCopies.get( n );
            if( copy != null )  {
                copies.put( n, copy );
            }
            it.next();
        }
        
        // Without both views and a context, only the node mapping is kept.
        if( sourceInfo == null || targetInfo == null || getContext() == null ) {
            return;
        }
        
        //Copy the contents of all copied nodes that the source view contains...
        it = source.nodes();
        int count = 0;
        final List nodes = new ArrayList();
        while( it.isValid() ) {
            Node n = it.node();
            Node n1 = (Node) newCopies.get( n );
            // Nodes whose copy is already in the target view are skipped, so no inner graph is
            // copied twice.
            if( n1 != null && sourceInfo.containsNode( n ) && !targetInfo.containsNode( n1 ) ) {
                nodes.add( n );
                // The sum of degrees only decides whether the edge pass runs; zero means no edge
                // to reconnect.
                count += n.degree();
                targetInfo.addNode( n1 );
                // Raising depth keeps the nested copy from resetting the shared state; finally
                // restores it even if the copy throws.
                ++depth;
                try {
                    copyNode( n, sourceInfo, n1, targetInfo );
                } finally {
                    --depth;
                }
            }
            it.next();
        }

        if( count <= 0 ) {
            return;
        }
        
        //Update the copies of the edges attached to these nodes
        for( int i1 = 0; i1 < nodes.size(); ++i1 ) {
            for( EdgeCursor ec = ( ( Node ) nodes.get( i1 ) ).edges(); ec.isValid(); ec.next() ) {
                Edge e = ec.edge();
                Edge copy = ( Edge ) map.get( e );
                if( copy != null && sourceInfo.containsEdge( e ) )
                {
                    // End nodes come from the source view and are looked up in copies, which spans
                    // all levels; edges with an uncopied end are left unchanged.
                    Node n1 = sourceInfo.sourceOf( e );
                    Node n2 = sourceInfo.targetOf( e );
                    Node k1 = ( Node ) copies.get( n1 );
                    Node k2 = ( Node ) copies.get( n2 );
                    if( k1 != null && k2 != null ) {
                        updateEdge( e, targetInfo, copy, k1, k2 );
                    }
                }
            }
        }
        
    }

    /**
     * Assigns the copy of an edge to the given end nodes in the target view.
     * @param edge The source edge
     * @param info The TreeGraphView of the target graph
     * @param copy The copy of the edge
     * @param newSource The new source node of the copy
     * @param newTarget The new target node of the copy
     */
    protected void updateEdge( Edge edge, TreeGraphView info, Edge copy, Node newSource, Node newTarget ) {
        // Subclasses may override this to change how a copied edge is attached.
        info.changeEdge( copy, newSource, newTarget );
    }

    /**
     * returns the TreeGraphView of the graph, taken from a GraphObject or
     * looked up with {@link TreeGraphView#forGraph(Graph)}
     * @param graph The graph
     * @return The TreeGraphView, or <code>null</code> if there is none
     */
    private TreeGraphView infoFor(Graph graph) {
        if( graph instanceof GraphObject ) {
            return ( ( GraphObject ) graph ).getTreeGraphView();
        } else if( TreeGraphView.forGraph( graph ) != null ) {
            return TreeGraphView.forGraph( graph );
        }
        return null;
    }

    /**
     * Copies the inner graph of a source node into the inner graph of its copy.
     * @param source The source node
     * @param info The TreeGraphView of the source graph
     * @param copy The copy of the source node
     * @param newInfo The TreeGraphView of the target graph
     */
    protected void copyNode( Node source, TreeGraphView info, Node copy, TreeGraphView newInfo ) {
        // The copy's inner graph is the target, so the source node's inner graph is copied into
        // it.
        final Graph target = newInfo.innerGraph( copy );
        
        final Copier copier = createContext( source, info, copy, newInfo);
        
        // A foreign factory is wrapped for the nested copy so copying still passes through this
        // copier; finally restores the original factory even on failure.
        if( copier.getFactory() != this ) {
            final NestedCopyFactory nested = new NestedCopyFactory( this, copier.getFactory() );
            copier.setFactory( nested );
            try{
                copier.copy( info.innerGraph( source ), target);
            } finally {
                copier.setFactory( nested.wrapped );
            }
        } else {
            copier.copy( info.innerGraph( source ), target);
        }
    }

    /**
     * @param source The source node
     * @param sourceInformation The TreeGraphView of the source node
     * @param dest The copy of the source node
     * @param targetInformation The TreeGraphView of the copy
     * @return The copier used for the inner graph of the node.
     */
    protected Copier createContext( Node source, TreeGraphView   sourceInformation,
                                      Node dest, TreeGraphView   targetInformation)
    {
        // Returns the shared context for every node; subclasses can supply a different copier per
        // node.
        return getContext();
    }

}
