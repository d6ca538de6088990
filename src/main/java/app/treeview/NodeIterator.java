package app.treeview;

import app.graph.Edge;
import app.graph.Node;

/**
 * A node cursor that walks along edges from a start node; the walk ends when it is to go on
 * through the start node's first in-edge (endMarker). advance() moves it, the first time too.
 */
abstract class NodeIterator {
   Edge currentEdge;
   Edge nextEdge;
   final Edge endMarker;
   Node currentNode;
   boolean nodeValid;

   NodeIterator(TreeGraphView view, Node node) {
      endMarker = node.firstInEdge();
      nextEdge = endMarker;
   }

   abstract void advance();

   public boolean isValid() {
      return nodeValid;
   }

   public Node node() {
      return currentNode;
   }

   public void next() {
      advance();
   }
}
