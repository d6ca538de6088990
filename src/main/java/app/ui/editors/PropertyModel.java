package app.ui.editors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The items of one editor panel in their order, and the model's own properties.
 */
public class PropertyModel {
    /** A String under this key prefixes the localization keys of group titles. */
    public static final String PREFIX_KEY = "PropertyModel.prefix";

    private final List items = new ArrayList();
    private final Map properties = new HashMap();

    public void add(PropertyItem item) {
        this.items.add(item);
    }

    public int size() {
        return this.items.size();
    }

    public PropertyItem getItem(int i) {
        return (PropertyItem) this.items.get(i);
    }

    public int indexOf(Object item) {
        return this.items.indexOf(item);
    }

    public Iterator iterator() {
        return this.items.iterator();
    }

    public Object getProperty(String key) {
        return this.properties.get(key);
    }

    public void setProperty(String key, Object value) {
        this.properties.put(key, value);
    }
}
