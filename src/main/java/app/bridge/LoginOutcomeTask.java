/*
 * Runnable that LoginResultHandler posts after a login succeeds. Its flag chooses which reply the
 * bridge sends.
 */
package app.bridge;

public final class LoginOutcomeTask implements Runnable {

  public final JsBridge host;
  public final boolean flag;

  public LoginOutcomeTask(JsBridge owner, boolean flag) {
    this.host = owner;
    this.flag = flag;
  }

  @Override public final void run() {
    JsBridge owner = host;
    // true sends a login status of true; false sends the user info instead.
    if (flag) {
      owner.sendLoginStatus(true);
    } else {
      owner.sendUserInfo();
    }
  }
}
