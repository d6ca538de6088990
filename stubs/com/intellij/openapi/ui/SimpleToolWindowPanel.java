// Stand-in for the host IDE's SimpleToolWindowPanel: a tool window panel with a toolbar and one shown component.
package com.intellij.openapi.ui;

import java.awt.BorderLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class SimpleToolWindowPanel extends JPanel {
  private final boolean vertical;
  private JComponent toolbar;
  private JComponent content;

  public SimpleToolWindowPanel(boolean vertical) {
    super(new BorderLayout());
    this.vertical = vertical;
  }

  public JComponent getToolbar() {
    return toolbar;
  }

  public void setToolbar(JComponent toolbar) {
    if (this.toolbar != null) remove(this.toolbar);
    this.toolbar = toolbar;
    // Vertical puts the toolbar west here; the IDE's panel puts it on top when vertical, at the
    // left otherwise.
    if (toolbar != null) add(toolbar, vertical ? BorderLayout.WEST : BorderLayout.NORTH);
    revalidate();
    repaint();
  }

  public JComponent getContent() {
    return content;
  }

  public void setContent(JComponent content) {
    if (this.content != null) remove(this.content);
    this.content = content;
    add(content, BorderLayout.CENTER);
    revalidate();
    repaint();
  }

  /** The component shown now. */
  public JComponent getComponent() {
    return content;
  }
}
