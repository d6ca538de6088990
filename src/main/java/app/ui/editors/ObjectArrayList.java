/*
 * Holds an object array by reference and looks up elements by position and by equality.
 */
package app.ui.editors;

class ObjectArrayList implements ObjectList {
    /**
     * May be null; every lookup then behaves as for an empty list.
     */
    private Object[] elements;

    public ObjectArrayList() {
        super();
        this.elements = null;
    }

    public ObjectArrayList(Object[] elements) {
        super();
        this.elements = elements;
    }

    public Object[] getElements() {
        return this.elements;
    }

    public void setElements(Object[] elements) {
        this.elements = elements;
    }

    /**
     * Linear scan for the first match: null matches only a null slot, other values by equals on
     * the stored element. For {"a", null, "b"}, indexOf(null) is 1 and indexOf("c") is -1.
     */
    public int indexOf(Object object) {
        boolean flag = PropertyItem.flag;
        if (this.elements == null) {
            return -1;
        }

        int i = 0;
        while (i < this.elements.length) {
            if (this.elements[i] == null) {
                if (object == null) {
                    return i;
                }
            } else if (this.elements[i].equals(object)) {
                return i;
            }

            ++i;
            if (flag) {
                break;
            }
        }

        return -1;
    }

    /**
     * An out-of-range index or a null array gives null, the same result as a stored null.
     */
    public Object get(int i) {
        return this.elements == null || i <= -1 || i >= this.elements.length ? null : this.elements[i];
    }
}
