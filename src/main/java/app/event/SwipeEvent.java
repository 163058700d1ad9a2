/*
 * Event giving a horizontal swipe direction. FlutterBridge sets directionLeft to true when a drag
 * ended at a smaller x than it started.
 */
package app.event;

public class SwipeEvent {
    public boolean directionLeft;

    public SwipeEvent(boolean directionLeft) {
        this.directionLeft = directionLeft;
    }
}
