/*
 * Adapts a NodeLink to TreeNodeSource by forwarding property calls unchanged; the link's second
 * node serves as the root and its first node as the model root.
 */
package app.treeview;

import app.graph.Node;

final class ModelDelegate implements TreeNodeSource {
   private final NodeLink delegate;

   ModelDelegate(NodeLink delegate) {
      this.delegate = delegate;
   }

   public Node getRoot() {
      return this.delegate.secondNode();
   }

   public Node getModelRoot() {
      return this.delegate.firstNode();
   }

   public Object getProperty(String key) {
      return this.delegate.getProperty(key);
   }

   public Object getNamedProperty(String key) {
      return this.delegate.getNamedProperty(key);
   }

   public Object setProperty(String key, Object value) {
      return this.delegate.setProperty(key, value);
   }
}
