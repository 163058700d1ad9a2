package app.mine;

import com.drabetro.client.data.model.UserInfo;

import app.common.mvp.DialogCallback;

/**
 * View for the user-info screen: auth state, modify outcome and profile display.
 */
public interface UserInfoView extends DialogCallback {
    void showAuthState(boolean state);

    void showModifyResult(boolean success, String message);

    void showUserInfo(UserInfo userInfo);
}
