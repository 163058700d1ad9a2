package app.listener;

/**
 * A marker type with no members; app.attr.DefaultCallback implements it.
 */
public interface Callback {
}
