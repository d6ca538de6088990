/*
 * Tests small editor parts: a check-box table renderer, a colour popup's none entry, hover
 * selection in a list, combinable node filters, and an array-backed list.
 */
package app.ui.editors;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class EditorPartsTest {
    @Test
    void checkBoxCellsFollowValueSelectionAndHighlight() {
        BooleanProperty item = new BooleanProperty("b", "B", true);
        CheckBoxCellRenderer renderer = new CheckBoxCellRenderer();
        renderer.setEditor(new EditorContext(null).createEditor(item));
        JTable table = new JTable(1, 1);

        // The arguments are value, selected and focus: a selected cell takes the table's selection
        // background, an unselected one the plain background.
        JCheckBox cell = (JCheckBox) renderer.getTableCellRendererComponent(table, true, true, false, 0, 0);
        assertTrue(cell.isSelected());
        assertEquals(table.getSelectionBackground(), cell.getBackground());
        cell = (JCheckBox) renderer.getTableCellRendererComponent(table, false, false, false, 0, 0);
        assertFalse(cell.isSelected());
        assertEquals(table.getBackground(), cell.getBackground());
        // The highlight background then wins over the plain one, and a disabled editor disables
        // the cell.
        item.setProperty(PropertyKeys.HIGHLIGHTED, true);
        renderer.getEditor().setEnabled(false);
        cell = (JCheckBox) renderer.getTableCellRendererComponent(table, true, false, false, 0, 0);
        assertEquals(ColorTheme.getHighlightBackground(), cell.getBackground());
        assertFalse(cell.isEnabled());
    }

    @Test
    void popupNoneEntryClearsTheColor() {
        PropertyItem item = new PropertyItem("c", "C", Color.RED);
        ColorButton button = (ColorButton) new EditorContext(null).createEditor(item).getComponent();
        ColorPopup popup = new ColorPopup(button);
        ((JMenuItem) popup.getPopupMenu().getComponent(1)).doClick();
        assertNull(button.getColor());
        assertNull(item.getValue());
    }

    @Test
    void hoverSelectsTheCellUnderThePointer() {
        JList list = new JList(new Object[] {"a", "b", "c"});
        list.setSize(100, 300);
        // One pixel inside the third cell, so moving there selects index 2.
        int y = list.getCellBounds(2, 2).y + 1;
        new ImageListHoverListener(null, list).mouseMoved(new MouseEvent(list, MouseEvent.MOUSE_MOVED, 0, 0, 5, y, 0, false));
        assertEquals(2, list.getSelectedIndex());
    }

    @Test
    void filtersCombineWithoutChangingTheirParts() {
        // Each combinator returns a new filter; yes still passes at the end, so combining did not
        // change it.
        NodeFilter yes = new NodeFilter(editor -> true);
        NodeFilter no = yes.not();
        assertTrue(yes.test(null));
        assertFalse(no.test(null));
        assertFalse(yes.and(no).test(null));
        assertTrue(yes.and(yes).test(null));
        assertTrue(no.or(yes).test(null));
        assertFalse(no.or(no).test(null));
        assertTrue(yes.xor(no).test(null));
        assertFalse(yes.xor(yes).test(null));
        assertTrue(yes.test(null));
    }

    @Test
    void choiceListLooksUpThroughItsArray() {
        // The list reads the given array directly, so writing elements[0] shows in indexOf;
        // indices outside the array give null, and after setElements(null) lookups give -1 and
        // null.
        Object[] elements = {"a", null, "b"};
        ObjectArrayList list = new ObjectArrayList(elements);
        assertEquals(1, list.indexOf(null));
        assertEquals(-1, list.indexOf("x"));
        elements[0] = "x";
        assertEquals(0, list.indexOf("x"));
        assertNull(list.get(3));
        assertNull(list.get(-1));
        list.setElements(null);
        assertEquals(-1, list.indexOf("a"));
        assertNull(list.get(0));
    }
}
