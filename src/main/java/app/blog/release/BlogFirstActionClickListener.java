/*
 * Click handler that asks the release activity to show its exit dialog.
 */
package app.blog.release;

import android.view.View;

import com.drabetro.client.ui.blog.release.BlogReleaseActivity;

public final class BlogFirstActionClickListener implements View.OnClickListener {
    public final BlogReleaseActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.showExitDialog();
    }

    public BlogFirstActionClickListener(BlogReleaseActivity activity) {
        this.activity = activity;
    }
}
