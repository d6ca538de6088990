/*
 * Renders a table cell as one shared check box whose colors and state are reset for every cell.
 * Selected cells take the table's selection colors, while other cells take the theme highlight
 * background if the attached editor is highlighted and the table's plain colors if not. The box is
 * ticked from the cell value and enabled from the editor.
 */
package app.ui.editors;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class CheckBoxCellRenderer implements TableCellRenderer, EditorRenderer {
    /**
     * One component serves every cell, so each call resets every property it sets, or one cell's
     * colors would carry into the next.
     */
    private JCheckBox checkBox = new JCheckBox();
    private PropertyEditor editor;

    public CheckBoxCellRenderer() {
    }

    public PropertyEditor getEditor() {
        return this.editor;
    }

    public void setEditor(PropertyEditor editor) {
        this.editor = editor;
    }

    /**
     * setEditor must be called before the table paints, because both the enabled state and the
     * highlight check read the editor.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        boolean flag = PropertyItem.flag;
        if (isSelected) {
            this.checkBox.setForeground(table.getSelectionForeground());
            this.checkBox.setBackground(table.getSelectionBackground());
            if (!flag) {
                this.checkBox.setSelected(EditorUtils.asBoolean(value));
                this.checkBox.setEnabled(this.editor.isEnabled());
                return this.checkBox;
            }
        }

        if (this.editor.isHighlighted()) {
            this.checkBox.setForeground(table.getForeground());
            this.checkBox.setBackground(ColorTheme.getHighlightBackground());
            if (flag) {
                this.checkBox.setForeground(table.getForeground());
                this.checkBox.setBackground(table.getBackground());
            }
        } else {
            this.checkBox.setForeground(table.getForeground());
            this.checkBox.setBackground(table.getBackground());
        }

        this.checkBox.setSelected(EditorUtils.asBoolean(value));
        this.checkBox.setEnabled(this.editor.isEnabled());
        return this.checkBox;
    }
}
