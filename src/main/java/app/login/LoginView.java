package app.login;

import app.common.mvp.DialogCallback;

/**
 * Callbacks for login results. Each one reports success plus a message to show.
 */
public interface LoginView extends DialogCallback {
    void onBindResult(boolean success, String msg);
    void onVerifyResult(boolean success, String msg);
    void onCodeSent(boolean success, String msg);
    void onPasswordReset(boolean success, String msg);
    void onErrorResult(boolean success, int operate, String msg);
    void onSmsResult(boolean success, String msg);
}
