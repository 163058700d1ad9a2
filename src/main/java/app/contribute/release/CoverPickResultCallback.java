/*
 * Receives the result of the cover-picking screen and, on success, stores the returned cover path
 * on the release activity, shows it in the thumbnail image and hides the add prompts. The stored
 * localThumbPath is the file the submit handler uploads when thumbType is 1.
 */
package app.contribute.release;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;

import java.util.Objects;

/**
 * CoverPickResultCallback实现了ActivityResultCallback接口，用于处理 ActivityResult 的返回事件。
 */
public final class CoverPickResultCallback implements ActivityResultCallback {
    public final ContributeReleaseActivity activity;

    @Override
    public final void onActivityResult(Object result) {
        ContributeReleaseActivity activity = this.activity;
        ActivityResult activityResult = (ActivityResult) result;
        Objects.requireNonNull(activity);
        // Cancelled results, and results with no Intent, leave the previous thumbnail and path
        // untouched.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                activity.localThumbPath = data.getStringExtra("cover_path");
                com.bumptech.glide.Glide.with(activity).load(activity.localThumbPath).into(activity.binding.ivThumb);
                activity.hideViews(activity.binding.tvAddThumb, activity.binding.tvAdd);
            }
        }
    }

    public CoverPickResultCallback(ContributeReleaseActivity contributeReleaseActivity) {
        this.activity = contributeReleaseActivity;
    }
}
