/*
 * Handles a tap on the nickname row. If the nickname is not under review, it opens
 * EditUserInfoActivity in nickname mode through AnimationUtil. Otherwise it shows a reviewing
 * toast.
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

public final class NicknameClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public NicknameClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        UserInfoActivity userInfoActivity = this.activity;
        UserInfo userInfo = userInfoActivity.userInfo;
        // With userInfo still null the edit screen opens anyway, since only a known aliasReviewing
        // state blocks it.
        if (userInfo == null || !userInfo.aliasReviewing) {
            Intent intent = new Intent(userInfoActivity.activity, EditUserInfoActivity.class);
            // true selects nickname editing; SignEditClickListener opens the same screen with
            // false.
            intent.putExtra("isNickname", true);
            AnimationUtil.setActivityAnimation(userInfoActivity.activity, intent, 0);
            return;
        }
        CustomToastUtils.show(userInfoActivity.activity, R.string.nickname_reviewing);
    }
}
