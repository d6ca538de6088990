package app.treeview;

import java.util.HashMap;
import java.util.Map;

import app.graph.Node;

/**
 * The real end nodes of an edge that the hierarchy attaches to the owner nodes around them, and
 * the properties of that link.
 */
class NodeLink {
   private final Node first;
   private final Node second;
   private final Map properties = new HashMap();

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

   Object getProperty(String key) {
      return properties.get(key);
   }

   Object getNamedProperty(String key) {
      return getProperty(key);
   }

   Object setProperty(String key, Object value) {
      return properties.put(key, value);
   }
}
