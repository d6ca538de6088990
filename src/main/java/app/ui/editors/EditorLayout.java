package app.ui.editors;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;

/**
 * A grid-bag layout that takes GridConstraints. The constraints are copied when a component is
 * added, so one instance can be moved on and reused for the next row.
 */
class EditorLayout extends GridBagLayout {
    /**
     * Returns a new layout of the same kind for a nested panel.
     */
    LayoutManager createLayout() {
        return new EditorLayout();
    }

    public void addLayoutComponent(Component component, Object constraints) {
        super.addLayoutComponent(component, constraints instanceof GridConstraints
                ? ((GridConstraints) constraints).toGridBag() : constraints);
    }
}
