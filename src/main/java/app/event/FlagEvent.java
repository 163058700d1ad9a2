/*
 * Event object carrying a single boolean, stored as given to its constructor.
 */
package app.event;

public class FlagEvent {

    public boolean enabled;

    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }

}
