package app.listener;

/**
 * A marker type with no members; app.attr.DefaultHandler implements it.
 */
public interface Handler {
}
