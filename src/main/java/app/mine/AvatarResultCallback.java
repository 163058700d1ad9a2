/*
 * Receives the result of the camera or album screen started for a new avatar. On success it hands
 * the image's Uri to UploadManager, with an AvatarUploadCallback bound to the same activity. The
 * activity's isCamera flag picks the source: the file at capturePath, exposed through a file
 * provider, or the Uri carried in the result Intent.
 */
package app.mine;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.drabetro.client.ui.mine.UserInfoActivity;
import com.drabetro.common.FileUtils;

import java.io.File;
import java.util.Objects;

import app.bridge.UploadManager;

public final class AvatarResultCallback implements ActivityResultCallback {
    public final UserInfoActivity activity;

    public AvatarResultCallback(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        final UserInfoActivity userInfoActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        Objects.requireNonNull(userInfoActivity);
        // -1 is Activity.RESULT_OK, so a cancelled pick returns without uploading anything.
        if (activityResult.getResultCode() == -1) {
            Uri uri;
            if (userInfoActivity.isCamera) {
                uri = FileUtils.getSupportFileUri(userInfoActivity.activity, "com.lorsatec.www.fileprovider", new File(userInfoActivity.capturePath));
            } else {
                uri = activityResult.getData().getData();
            }
            UploadManager.create(userInfoActivity.activity).upload(uri, new AvatarUploadCallback(userInfoActivity));
        }
    }
}
