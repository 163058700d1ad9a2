/*
 * Handles a tap on the sign row. If the sign is not under review, it opens EditUserInfoActivity
 * with isNickname false through AnimationUtil. Otherwise it shows a reviewing toast.
 */
package app.mine;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.mine.EditUserInfoActivity;
import com.drabetro.client.ui.mine.UserInfoActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

public final class SignEditClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public SignEditClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        UserInfoActivity userInfoActivity = this.activity;
        UserInfo userInfo = userInfoActivity.userInfo;
        // A null userInfo does not block editing; only signReviewing being true leads to the
        // toast.
        if (userInfo == null || !userInfo.signReviewing) {
            Intent intent = new Intent(userInfoActivity.activity, EditUserInfoActivity.class);
            // false selects the non-nickname mode of the same screen that NicknameClickListener
            // opens with true.
            intent.putExtra("isNickname", false);
            AnimationUtil.setActivityAnimation(userInfoActivity.activity, intent, 0);
            return;
        }
        CustomToastUtils.show(userInfoActivity.activity, R.string.sign_reviewing);
    }
}
