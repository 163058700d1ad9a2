/*
 * Runnable that sets the blog release progress view to GONE; like any view change, it must run on
 * the UI thread.
 */
package app.ui.listener;

import android.view.View;

import com.drabetro.client.view.BlogReleaseProgressView;

public final class BlogReleaseProgressHideTask implements Runnable {
    public final BlogReleaseProgressView view;

    @Override
    public final void run() {
        this.view.setVisibility(View.GONE);
    }

    public BlogReleaseProgressHideTask(BlogReleaseProgressView view) {
        this.view = view;
    }
}
