/*
 * View callbacks for the login flows: each reports a success flag and a message, binding also
 * returns its operate code, and dialog callbacks are inherited.
 */
package app.login;

import app.common.mvp.DialogCallback;

public interface LoginView extends DialogCallback {
    void onPasswordResetResult(boolean success, String msg);
    void onCodeSent(boolean success, String msg);
    void onPasswordLoginResult(boolean success, String msg);
    void onCodeLoginResult(boolean success, String msg);
    void onBindResult(boolean success, int operate, String msg);
    void onCancelAccountResult(boolean success, String msg);
}
