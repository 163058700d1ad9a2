package app.listener;

/**
 * A marker type with no members; app.attr.DefaultListener implements it.
 */
public interface Listener {
}
