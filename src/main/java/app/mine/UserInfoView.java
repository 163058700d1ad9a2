package app.mine;

import com.drabetro.client.data.model.UserInfo;

import app.common.mvp.DialogCallback;

/**
 * View for the user-info screen: night mode, the login outcome and the profile.
 */
public interface UserInfoView extends DialogCallback {
    void showNightModeState(boolean nightMode);

    void showLoginResult(boolean success, String message);

    void showUserInfo(UserInfo userInfo);
}
