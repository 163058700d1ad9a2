/*
 * Click handler that triggers the release activity's loadOrCompileVideo step.
 */
package app.blog.release;

import android.view.View;

import com.drabetro.client.ui.blog.release.BlogReleaseActivity;

public final class BlogSecondActionClickListener implements View.OnClickListener {
    public final BlogReleaseActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.loadOrCompileVideo();
    }

    public BlogSecondActionClickListener(BlogReleaseActivity activity) {
        this.activity = activity;
    }
}
