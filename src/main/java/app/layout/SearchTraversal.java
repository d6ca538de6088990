package app.layout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.treeview.TreeGraphView;

/**
 * <p>
 *   Traverses a graph in a "greedy" BFS manner using multiple start nodes.
 * </p>
 */
final class SearchTraversal
{
  //extended mode for traversal:
  //it is a bitwise-OR disjunction of
  //MODE_OUTGOING: traverse in outgoing direction;
  //MODE_INCOMING: traverse in incoming direction
  /** Traverse only in outgoing direction.*/
  private static final int MODE_OUTGOING = 1;
  /** Traverse only in incoming direction.*/
  private static final int MODE_INCOMING = 2;
  /**Default mode: traverse in both directions.*/
  private static final int MODE_DEFAULT = MODE_INCOMING | MODE_OUTGOING;

  private final TreeGraphView graph;
  private final int maxDepth;
  private final boolean directed;
  private final int mode;

  /**
   * maxDepth below 1 means no depth limit. When directed is set, the sources seed the marked set
   * used by hasMarkedAncestor.
   */
  SearchTraversal(final TreeGraphView graph, final byte traversalMode,
                  final int maxDepth, final boolean directed)
  {
    this.graph = graph;
    this.maxDepth = maxDepth;
    this.directed = directed;
    this.mode = toMode(traversalMode);
  }

  /**
   * 1 means outgoing only and 2 means incoming only. Any other value traverses both directions.
   */
  private static int toMode(final byte trvMode)
  {
    switch(trvMode) {
      case 1:
        return MODE_OUTGOING;
      case 2:
        return MODE_INCOMING;
      default:
        return MODE_DEFAULT;
    }
  }

  /**
   * Performs BFS traversal from source nodes.
   * The traversal will stop as soon as an invocation of the callback returns
   * <code>false</code>.
   * @param sources the source nodes to start with
   * @param trv the callback object
   */
  void traverse(final Collection sources, final TraversalCallback trv)
  {
    // allMarked holds every node reached so far. marked only ever grows when directed is set, so
    // otherwise hasMarkedAncestor always returns false.
    final Set marked = new HashSet();
    final Set allMarked = new HashSet();
    //ensure that nodes are traversed only once
    List scope = new ArrayList();
    // A source listed twice is reported to handleSource only once.
    for(final Iterator it = sources.iterator(); it.hasNext();) {
      final Node v = (Node) it.next();
      //mark node - add returns false if node was already marked
      if (allMarked.add(v)) {
        //call user
        trv.handleSource(v);
        scope.add(v);
        if (directed) {
          marked.add(v);
        }
      }
    }
    // Levels are numbered from 1. For example, maxDepth 2 runs levels 1 and 2 and then stops.
    int i = 0;
    //current scope - only contains marked nodes
    while (!scope.isEmpty() && (maxDepth < 1 || i < maxDepth)) {
      i++;
      trv.beginLevel(i);
      //next scope - only contains marked nodes
      final List nextScope = new ArrayList();
      for (final Iterator it = scope.iterator(); it.hasNext();) {
        //current node - all current nodes have been already marked so there is
        //no need to mark them again
        final Node v = (Node) it.next();
        //MODE_OUTGOING: traverse in outgoing direction
        if ((mode & MODE_OUTGOING) == MODE_OUTGOING) {
          //iterate v and its chain of parents
          for (Node vi = v; vi != null; vi = graph.getParent(vi)) {
            //iterate outgoing edges
            for (EdgeCursor oe = vi.getOutEdges(); oe.hasCurrent(); oe.advance()) {
              //current edge
              final Edge e = oe.current();
              // Mapped edges are taken from v and all its ancestors, but only when their mapped
              // source is v or lies below a marked node. Plain edges count only at v itself.
              if (graph.isMappedEdge(e)) {
                final Node ve = graph.getMappedSource(e);
                //consider e only if it starts at v or below a marked node
                if (ve != v && !hasMarkedAncestor(marked, ve)) {
                  continue; //pick another edge
                }
                final Node w = graph.getMappedTarget(e);
                //call the user handler
                trv.handleEdge(v, e, w, i);
                //follow the edge
                if (allMarked.add(w) && !hasMarkedAncestor(marked, w)) {
                  //abort traversal if user returned false
                  if (!trv.visitNode(v, e, w, i)) {
                    // Returning here skips endLevel for the current level.
                    return;
                  }
                  //add to next scope for further traversal
                  nextScope.add(w);
                }
              } else if (vi == v) {
                final Node w = e.getTarget();
                //call the user handler
                trv.handleEdge(v, e, w, i);
                //follow the edge
                if (allMarked.add(w)) {
                  //abort traversal if user returned false
                  if (!trv.visitNode(v, e, w, i)) {
                    return;
                  }
                  //add to next scope for further traversal
                  nextScope.add(w);
                }
              }
            } //for oe
          } //for vi
        } //MODE_OUTGOING
        //MODE_INCOMING: traverse in incoming direction
        if ((mode & MODE_INCOMING) == MODE_INCOMING) {
          //iterate v and its chain of parents
          for (Node vi = v; vi != null; vi = graph.getParent(vi)) {
            //iterate incoming edges
            for (EdgeCursor oe = vi.getInEdges(); oe.hasCurrent(); oe.advance()) {
              //current edge
              final Edge e = oe.current();
              if (graph.isMappedEdge(e)) {
                final Node vw = graph.getMappedTarget(e);
                //consider e only if it ends at v or below a marked node
                if (vw != v && !hasMarkedAncestor(marked, vw)) {
                  continue; //pick another edge
                }
                final Node w = graph.getMappedSource(e);
                //call the user handler
                trv.handleEdge(v, e, w, i);
                //follow the edge
                if (allMarked.add(w) && !hasMarkedAncestor(marked, w)) {
                  //abort traversal if user returned false
                  if (!trv.visitNode(v, e, w, i)) {
                    return;
                  }
                  //add to next scope for further traversal
                  nextScope.add(w);
                }
              } else if (vi == v) {
                final Node w = e.getSource();
                //call the user handler
                trv.handleEdge(v, e, w, i);
                //follow the edge
                if (allMarked.add(w)) {
                  //abort traversal if user returned false
                  if (!trv.visitNode(v, e, w, i)) {
                    return;
                  }
                  //add to next scope for further traversal
                  nextScope.add(w);
                }
              }
            } //for oe
          } //for vi
        } //MODE_INCOMING
      }
      //notify the user that the level is finished
      if (!trv.endLevel(i)) {
        // A false result from endLevel stops the traversal before the next level starts.
        return;
      }
      scope = nextScope;
    }
  }

  /**
   * Only proper ancestors are checked, starting at the parent. On a hit, every ancestor passed on
   * the way is added to marked, which shortens later lookups.
   */
  private boolean hasMarkedAncestor(Set marked, final Node ve)
  {
    if (marked.isEmpty()) {
      return false;
    }
    //ancestors passed until a marked one is found
    final List past = new ArrayList();
    for (Node vp = graph.getParent(ve); vp != null; vp = graph.getParent(vp)) {
      if (marked.contains(vp)) {
        //ve lies below a marked node - mark the passed ancestors, too
        marked.addAll(past);
        return true;
      } else {
        past.add(vp);
      }
    }
    return false;
  }
}
