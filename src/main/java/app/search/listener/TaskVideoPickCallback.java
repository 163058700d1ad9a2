/*
 * Handles the gallery pick result. Only on RESULT_OK does it resolve the returned Uri to a file
 * path with FileUtils.getPath and build an intent for BlogReleaseActivity that carries this path
 * as "videoPath". Any other result code, such as a cancelled pick, leaves the screen unchanged.
 */
package app.search.listener;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.ui.search.SearchTaskFragment;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.common.FileUtils;

public final class TaskVideoPickCallback implements ActivityResultCallback {
    public final SearchTaskFragment searchTaskFragment;

    public TaskVideoPickCallback(SearchTaskFragment searchTaskFragment) {
        this.searchTaskFragment = searchTaskFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BaseFragment fragment = this.searchTaskFragment;
        ActivityResult result = (ActivityResult) obj;
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Opens the release page with the picked file
            Intent intent = new Intent(fragment.hostActivity, BlogReleaseActivity.class);
            intent.putExtra("videoPath", FileUtils.getPath(fragment.hostActivity, result.getData().getData()));
            // The intent is not started in this method itself; it is handed with 0 to
            // AnimationUtil.setActivityAnimation.
            AnimationUtil.setActivityAnimation(fragment.hostActivity, intent, 0);
        }
    }
}
