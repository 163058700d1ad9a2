/*
 * Handles a tap on the avatar row of the user info screen. If the avatar is not under review, it
 * opens a camera-or-album picker dialog, stores the dialog on the activity and sets the activity
 * as its callback. Otherwise it shows a reviewing toast.
 */
package app.mine;

import android.view.View;

import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.mine.UserInfoActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.ui.dialog.CameraAlbumDialog;

public final class AvatarClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public AvatarClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        UserInfoActivity userInfoActivity = this.activity;
        UserInfo userInfo = userInfoActivity.userInfo;
        // A null userInfo counts as not reviewing, so the picker still opens before the profile
        // has loaded.
        if (userInfo == null || !userInfo.avatarReviewing) {
            CameraAlbumDialog cameraAlbumDialog = new CameraAlbumDialog(userInfoActivity.activity);
            userInfoActivity.imageSelector = cameraAlbumDialog;
            cameraAlbumDialog.callback = userInfoActivity;
            cameraAlbumDialog.show();
            return;
        }
        CustomToastUtils.show(userInfoActivity.activity, R.string.avatar_reviewing);
    }
}
