package app.layout;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.Timer;

class AutoRepeatMouseHandler implements MouseListener {
    
    Timer repeatTimer;
    
    private final Action action; //The action
    private final int delay; //Delay for while mouse pressed
    private final int initialDelay; //Initial delay for while mouse pressed,
    //before doing anything else
    private final String delayProperty; //Client property to override delay
    private final String initialDelayProperty; //''     '' for initial delay
    private final RepeatComponent component;

    /**
     * Constructor for AutoRepeatMouseHandler that uses the standard client
     * properties for the initial delay and delay.
     * @param comp - The component that reacts to the mouse press and auto repeats while mouse pressed
     * @param actionToRepeat - What to do repeatedly
     */
    public AutoRepeatMouseHandler(final RepeatComponent comp, final Action actionToRepeat) {
        // With null property names, mousePressed never reads client properties, so the delays stay
        // at 60 ms and 300 ms.
        this(comp, actionToRepeat, null, null);
    }

    /**
     * Constructor for AutoRepeatMouseHandler, sets delays to defaults and the client properties for them
     * to the strings passed in.  The defaults are 60ms for the delay and 300ms for the initial delay.
     * @param c - The component that reacts to the mouse press and auto repeats while mouse pressed
     * @param a - What it does
     * @param d - The client property for the delay (has a default value if doesn't exist in component)
     * @param i - The client property for the initial delay (has a default value if doesn't exist in component)
     */
    public AutoRepeatMouseHandler(final RepeatComponent c, final Action a, final String d, final String i) {
        component = c;

        delay = 60;
        initialDelay = 300;

        action = a;
        delayProperty = d;
        initialDelayProperty = i;

        //Create and init the timer
        repeatTimer = new Timer(delay, a);
        repeatTimer.setInitialDelay(initialDelay);
    }
    
    public void mouseEntered(final MouseEvent e) {
    }
    
    public void mouseExited(final MouseEvent e) {
    }
    
    public void mousePressed(final MouseEvent e) {
        // A null or blank property name skips the lookup. A missing or non-Number value keeps the
        // current delay. An override persists into later presses because it is never reset.
        if((null != delayProperty) && (delayProperty.trim().length() > 0)) {
            final Object value = component.getClientProperty(delayProperty);
            if((null != value) && (value instanceof Number)) {
                final Number delay = (Number)value;
                repeatTimer.setDelay(delay.intValue());
            }
        }
        if((null != initialDelayProperty) && (initialDelayProperty.trim().length() > 0)) {
            final Object value = component.getClientProperty(initialDelayProperty);
            if((null != value) && (value instanceof Number)) {
                final Number initialDelay = (Number)value;
                repeatTimer.setInitialDelay(initialDelay.intValue());
            }
        }

        // Keeps firing until mouseReleased. Leaving the component does not stop it.
        repeatTimer.start();
    }
    
    /**
     * The action receives a null ActionEvent. This extra run happens on every click, in addition
     * to any timer firings.
     */
    public void mouseClicked(final MouseEvent e) {
        //Also do it once
        action.actionPerformed(null);
    }
    
    public void mouseReleased(final MouseEvent e) {
        repeatTimer.stop();
    }
}
