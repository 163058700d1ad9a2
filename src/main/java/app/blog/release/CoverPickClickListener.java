/*
 * Click handler that shows a progress dialog without a message and asks the presenter for page 1
 * of the categories, 100 per page.
 */
package app.blog.release;

import android.view.View;

import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.utils.DialogUtils;

public final class CoverPickClickListener implements View.OnClickListener {
    public final BlogReleaseActivity activity;

    @Override
    public final void onClick(View view) {
        BlogReleaseActivity activity = this.activity;
        // Stored on the activity so other code can reach the dialog once the categories arrive.
        activity.progressDialog = DialogUtils.getInstance(activity.activity).createProgressDialog(null);
        ((BlogReleasePresenter) activity.presenter).loadCategories(1, 100);
    }

    public CoverPickClickListener(BlogReleaseActivity activity) {
        this.activity = activity;
    }
}
