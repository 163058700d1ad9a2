package app.bridge;

import app.api.AuthClient;

// 收到 token 后发起登录请求
public final class LoginRequestListener implements TokenCallback {

  public final JsBridge host;
  public final boolean flag;

  public LoginRequestListener(JsBridge owner, boolean flag) {
    this.host = owner;
    this.flag = flag;
  }

  @Override public final void onToken(String token) {
    // No token: the user is signed in already, and the page gets the outcome at once.
    if (token == null) {
      host.handler.post(new LoginOutcomeTask(host, flag));
      return;
    }
    // The flag is passed unchanged to the result handler, which acts on it once login succeeds.
    AuthClient.getInstance(host.context).loginWithToken(token, new LoginResultHandler(host, flag));
  }
}
