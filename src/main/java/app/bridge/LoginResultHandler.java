/*
 * Handles the token-login response body. On code 0 it builds a UserInfo from data, gives its token
 * to CloudBlobRequest, saves the user, and posts a LoginOutcomeTask to run one second later.
 */
package app.bridge;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

// 登录结果：code 为 0 时保存用户信息，1 秒后继续处理
public final class LoginResultHandler implements LoginPresent.ResultCallback {

  public final JsBridge host;
  public final boolean flag;

  public LoginResultHandler(JsBridge owner, boolean flag) {
    this.host = owner;
    this.flag = flag;
  }

  @Override public final void onResult(String body) {
    JsBridge owner = host;
    boolean flag = this.flag;
    try {
      JSONObject object = JSON.parseObject(body);
      // Any other code sends no reply to the page from this handler.
      if (object.getIntValue("code") == 0) {
        UserInfo info = UserInfo.userFromJSON(object.getJSONObject("data"));
        CloudBlobRequest.getInstance().setToken(info.token);
        AccountUtils.saveUserInfo(owner.context, info);
        // The one-second delay runs on the bridge's handler and carries the original flag through
        // to LoginOutcomeTask.
        owner.handler.postDelayed(new LoginOutcomeTask(owner, flag), 1000L);
      }
    } catch (Exception e) {
      // Errors such as an unparsable body are printed and swallowed, and no outcome task is
      // posted.
      e.printStackTrace();
    }
  }
}
