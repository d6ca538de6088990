/*
 * Each firing asks the owning controller for the target of the event and applies the orientation
 * and mode fixed at construction to it.
 */
package app.layout;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OrientationAction extends AbstractAction
{
  private final OrientationController owner;
  private final boolean vertical;
  private final byte mode;

  OrientationAction(final OrientationController that, final String nm,
                    final boolean vertical, final byte mode)
  {
    super(nm);
    this.owner = that;
    this.vertical = vertical;
    this.mode = mode;
  }

  public void actionPerformed(final ActionEvent ae)
  {
    // The target is looked up anew on every event rather than stored in the action.
    owner.applyOrientation(owner.getTarget(ae), vertical, mode);
  }
}
