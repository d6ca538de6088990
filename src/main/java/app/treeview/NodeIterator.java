package app.treeview;

/**
 * A node cursor that walks along edges from a start node; the walk ends when it is to go on
 * through the start node's first in-edge (endMarker). advance() moves it, the first time too.
 */
abstract class NodeIterator implements k.p.g {
   k.p.I currentEdge;
   k.p.I nextEdge;
   final k.p.I endMarker;
   k.p.K currentNode;
   boolean nodeValid;

   NodeIterator(TreeGraphView view, k.p.K node) {
      endMarker = node.p_6();
      nextEdge = endMarker;
   }

   abstract void advance();

   public boolean p_5() {
      return nodeValid;
   }

   public k.p.K p_7() {
      return currentNode;
   }

   public void R() {
      advance();
   }
}
