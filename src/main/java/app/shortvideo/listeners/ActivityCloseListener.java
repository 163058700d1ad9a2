/*
 * Click handler that closes the short video screen by finishing its activity, whichever view was
 * clicked.
 */
package app.shortvideo.listeners;

import android.view.View;

import com.drabetro.client.ui.shotvideo.ShortVideoActivity;

public final class ActivityCloseListener implements View.OnClickListener {
    public final ShortVideoActivity activity;

    public ActivityCloseListener(ShortVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
