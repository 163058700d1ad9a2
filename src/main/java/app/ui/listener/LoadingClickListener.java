/*
 * Singleton click listener whose onClick does nothing, so any view using it swallows taps
 * silently.
 */
package app.ui.listener;

import android.view.View;

public final class LoadingClickListener implements View.OnClickListener {
    public static final LoadingClickListener INSTANCE = new LoadingClickListener();

    @Override
    public final void onClick(View v) {
        // Clicks are ignored.
    }
}
