package app.ui.editors;

/**
 * A renderer that draws the cells of one editor.
 */
interface EditorRenderer {
    PropertyEditor getEditor();

    void setEditor(PropertyEditor editor);
}
