/*
 * Handles the video picker result on the main screen: on success it turns the returned content URI
 * into a file path and opens the blog release screen with it, while cancelled or failed picks do
 * nothing.
 */
package app.main.listener;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.common.FileUtils;

public final class VideoPickResultCallback implements ActivityResultCallback<ActivityResult> {

    public final MainActivity activity;

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        BaseActivity baseActivity = this.activity;
        // -1 is RESULT_OK
        if (activityResult.getResultCode() == -1) {
            Intent intent = new Intent(baseActivity.activity, BlogReleaseActivity.class);
            // The picked item's URI comes from the result intent's data, and the file helper turns
            // it into a path before it is passed on as the videoPath extra.
            intent.putExtra("videoPath", FileUtils.getPath(baseActivity.activity, activityResult.getData().getData()));
            AnimationUtil.setActivityAnimation(baseActivity.activity, intent, 0);
        }
    }

    public VideoPickResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
