/*
 * View contract for loaded profile data and for profile change outcomes with a review flag.
 */
package app.mine;

import com.drabetro.client.data.model.UserInfo;

import app.common.mvp.DialogCallback;

public interface UserInfoLoadView extends DialogCallback {
    void onModifyResult(boolean success, boolean reviewEnable);

    void onUserInfoLoaded(UserInfo userInfo);
}
