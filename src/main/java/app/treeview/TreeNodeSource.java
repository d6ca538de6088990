package app.treeview;

/**
 * A pair of nodes with properties: the root and the node the model starts from.
 */
public interface TreeNodeSource {
   k.p.K getRoot();
   k.p.K getModelRoot();
   Object getNamedProperty(String key);
   Object setProperty(String key, Object value);
}
