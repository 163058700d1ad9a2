/*
 * Event type with no fields; its class alone carries the message.
 */
package app.event;

public class StateEvent {

    public StateEvent(boolean isLive) {

    }
}
