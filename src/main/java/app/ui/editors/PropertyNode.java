package app.ui.editors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A node with named properties and child items. A node titled by "OptionGroup.title" is a titled
 * group; a node with EditorContext.GROUP_KEY and CARD_KEY is one card of a card group.
 */
public class PropertyNode {
    private final Map properties = new HashMap();
    private final List children = new ArrayList();

    public Object getProperty(String key) {
        return this.properties.get(key);
    }

    public void setProperty(String key, Object value) {
        this.properties.put(key, value);
    }

    public Iterator getChildren() {
        return this.children.iterator();
    }

    /**
     * Adds the item to this node, and this node to the item's PropertyItem.CHILDREN, where the
     * panel looks up the groups of an item.
     */
    public void add(PropertyItem item) {
        this.children.add(item);
        Collection groups = (Collection) item.getProperty(PropertyItem.CHILDREN);
        if (groups == null) {
            groups = new ArrayList();
            item.setProperty(PropertyItem.CHILDREN, groups);
        }

        groups.add(this);
    }
}
