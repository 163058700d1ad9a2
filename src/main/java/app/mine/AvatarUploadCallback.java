/*
 * Reacts to avatar upload stages for the user info screen: start calls the activity's onConfirm,
 * failure shows a toast and calls onCancel, and success stores the returned url and passes it to
 * the presenter.
 */
package app.mine;

import android.util.Log;

import com.drabetro.client.ui.mine.UserInfoActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.bridge.UploadManager;

public class AvatarUploadCallback implements UploadManager.UploadListener {
    public final UserInfoActivity activity;

    public AvatarUploadCallback(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onError() {
        UserInfoActivity userInfoActivity = this.activity;
        int requestNone = UserInfoActivity.REQUEST_NONE;
        CustomToastUtils.show(userInfoActivity.activity, R.string.upload_fail);
        this.activity.onCancel();
    }

    @Override
    public void onProgress(int progress) {
        Log.e("", "");
    }

    @Override
    public void onStart() {
        this.activity.onConfirm();
    }

    @Override
    public void onSuccess(String url) {
        UserInfoActivity userInfoActivity = this.activity;
        userInfoActivity.avatarPath = url;
        // Only the second argument carries a value here; the url is kept in avatarPath before the
        // presenter call.
        userInfoActivity.presenter.updateUserInfo(null, url, null);
    }
}
