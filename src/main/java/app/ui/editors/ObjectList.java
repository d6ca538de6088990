package app.ui.editors;

/**
 * The choices of a choice list or image chooser.
 */
interface ObjectList {
    Object[] getElements();

    int indexOf(Object object);

    Object get(int i);
}
