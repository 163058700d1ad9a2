/*
 * Callback interface that reports a new int index through onIndexChanged.
 */
package app.listener;

public interface IndexListener {
    void onIndexChanged(int index);
}
