/*
 * Result callback for the cover page. When it returns RESULT_OK, the "cover_path" extra becomes
 * the activity's coverPath and its thumbnail is loaded; any other result leaves the current cover
 * unchanged.
 */
package app.blog.release;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.drabetro.client.ui.blog.release.BlogReleaseActivity;

public final class CoverResultCallback implements ActivityResultCallback {
    public final BlogReleaseActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        BlogReleaseActivity activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        if (result.getResultCode() == -1) {
            // coverPath is assigned before loadCoverThumb runs, so the publish path later sends
            // the same file that is displayed.
            activity.loadCoverThumb(activity.coverPath = result.getData().getStringExtra("cover_path"));
        }
    }

    public CoverResultCallback(BlogReleaseActivity activity) {
        this.activity = activity;
    }
}
