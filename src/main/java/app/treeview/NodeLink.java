package app.treeview;

import app.graph.Node;

/**
 * The real end nodes of an edge that the hierarchy attaches to the owner nodes around them.
 */
class NodeLink {
   private final Node first;
   private final Node second;

   NodeLink(Node first, Node second) {
      this.first = first;
      this.second = second;
   }

   Node firstNode() {
      return first;
   }

   Node secondNode() {
      return second;
   }
}
