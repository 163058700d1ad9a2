/*
 * Glide target that receives the fetched poster drawable and updates the share dialog. A load
 * failure, or a null drawable, falls back to showDefaultPoster. A success enables the share
 * options and shows the image in ivPoster.
 */
package app.share.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.ui.share.ShareDialogActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

public class SharePosterTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final ShareDialogActivity activity;

    public SharePosterTarget(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        int index = ShareDialogActivity.DEFAULT_INDEX;
        activity.showDefaultPoster();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Object o, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = (Drawable) o;
        // The isShowing check means cancel is called only if the progress dialog from
        // ShareItemClickListener is still up.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }

        // A null drawable gets the same fallback as a load failure, plus a failure toast.
        if (drawable == null) {
            activity.showDefaultPoster();
            CustomToastUtils.show(activity.activity, R.string.failed_text);
        } else {
            // Share options are enabled before the poster view is made visible and filled.
            activity.loadShareOptions(true);
            activity.binding.ivPoster.setVisibility(View.VISIBLE);
            activity.binding.ivPoster.setImageDrawable(drawable);
        }
    }
}
