/*
 * Event object holding the int index passed to its constructor.
 */
package app.event;

public class IndexFlagEvent {

    public int index;

    public IndexFlagEvent(int index, boolean liveState) {

        this.index = index;

    }

}
