/*
 * Click handler that opens the cover page with the candidate frame paths collected in imagePaths,
 * passed as "coverList", using the activity's result launcher.
 */
package app.blog.release;

import android.view.View;

import com.drabetro.client.ui.blog.release.BlogReleaseActivity;

public final class CoverSelectClickListener implements View.OnClickListener {
    public final BlogReleaseActivity activity;

    @Override
    public final void onClick(View view) {
        BlogReleaseActivity activity = this.activity;
        // The extra is overwritten on each click, so the list sent is whatever imagePaths holds at
        // that moment.
        activity.coverPageIntent.putStringArrayListExtra("coverList", activity.imagePaths);
        activity.releaseResultLauncher.launch(activity.coverPageIntent);
    }

    public CoverSelectClickListener(BlogReleaseActivity activity) {
        this.activity = activity;
    }
}
