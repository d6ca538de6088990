package app.treeview;

import app.graph.Node;

/**
 * A pair of nodes with properties: the root and the node the model starts from.
 */
public interface TreeNodeSource {
   Node getRoot();
   Node getModelRoot();
   Object getNamedProperty(String key);
   Object setProperty(String key, Object value);
}
