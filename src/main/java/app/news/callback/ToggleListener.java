/*
 * Callback interface whose single method receives a boolean open state.
 */
package app.news.callback;

public interface ToggleListener {
    void onToggle(boolean open);
}
