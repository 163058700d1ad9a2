/*
 * Interface with no methods of its own; it only nests Listener, which reports a tap by view and
 * position.
 */
package app.video.ui.edit;

import android.view.View;

/**
 * The edit screen's tool bar.
 */
public interface EditPanel {
    /**
     * A tap on the tool at position.
     */
    interface Listener {
        void onItemClick(View view, int position);
    }
}
