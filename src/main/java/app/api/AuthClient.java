/*
 * Sends account requests through the shared CloudBlobRequest: token login, silent authentication,
 * logout, account lookup and verification codes. One lazily created instance keeps the application
 * context, which supplies the base request parameters and the stored user id. Each call wraps its
 * reply in an anonymous NetSubscriber that reports to the caller's listener. Only authenticate
 * parses the reply; it stores the user, sets the token on the request singleton and posts a
 * LoginEvent.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import app.event.LoginEvent;
import app.util.CommonUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.ToastUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;
import com.drabetro.ctmediacloud.config.APIUtils;

public class AuthClient {
    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    public static AuthClient instance;
    public Context context;

    public AuthClient(Context context) {
        // The application context is kept, so the static instance does not hold whichever Activity
        // first asked for it.
        this.context = context.getApplicationContext();
    }

    public static AuthClient getInstance(Context context) {
        if (instance == null) {
            instance = new AuthClient(context);
        }
        return instance;
    }

    /**
     * Sends the base parameters plus login_token. On success the raw body goes to the callback and
     * LoginEvent(true) is posted, whatever the body's code says. The callback is not null-checked.
     */
    public void loginWithToken(String token, LoginPresent.ResultCallback callback) {
        JSONObject params = APIUtils.createBaseJsonObject(this.context);
        params.put("login_token", token);
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/auth", params.toJSONString(), String.class, new NetSubscriber<String>(CloudBlobApplication.instance) {
            @Override
            public void onFailure(String message) {
                callback.onResult(message);
            }

            @Override
            public void onSuccess(String result) {
                callback.onResult(result);
                org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(true));
            }
        });
    }

    /**
     * Posts only the base parameters. The callback may be null. It gets the user's token for a
     * code-0 reply, and null for a request failure, a non-zero code or a parsing error.
     */
    public void authenticate(LoginPresent.ResultCallback callback) {
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/auth", APIUtils.createBaseJsonObject(this.context).toJSONString(), String.class, new NetSubscriber<String>(CloudBlobApplication.instance) {
            @Override
            public void onFailure(String message) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = JSON.parseObject(result);
                    // Example: a reply with code 0 and a data object yields the token; a reply
                    // with code 5 skips this block and reaches the null result below.
                    if (object.getIntValue("code") == 0) {
                        UserInfo userInfo = UserInfo.userFromJSON(object.getJSONObject("data"));
                        AccountUtils.refreshUserInfo(AuthClient.this.context, userInfo);
                        // The account is refreshed and the token installed before the callback
                        // runs, so both are done by the time the listener is called.
                        CloudBlobRequest.getInstance().setToken(userInfo.token);
                        if (callback != null) {
                            callback.onResult(userInfo.token);
                        }
                        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent(false));
                        // Returning here keeps the success path from also reaching the null result
                        // below.
                        return;
                    }
                } catch (Exception e) {
                    // Parse errors and a missing data object are swallowed and end up as a null
                    // result, like a rejected reply.
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * Ends the session on the server. The callback may be null; it gets the raw response text or
     * the failure message.
     */
    public void logout(LoginPresent.ResultCallback callback) {
        // The body is an empty JSON object rather than the base parameters.
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/account/logout", new JSONObject().toJSONString(), String.class, new NetSubscriber<String>(CloudBlobApplication.instance) {
            @Override
            public void onFailure(String message) {
                if (callback != null) {
                    callback.onResult(message);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * Gets /peony/v1/account/ followed by the stored user id, with no query parameters. A null
     * callback is skipped. Unlike the other methods, the subscriber here uses this client's
     * context.
     */
    public void fetchAccount(AccountApi.AccountCallback callback) {
        CloudBlobRequest.getInstance().getData(CommonUtils.newStringBuilder("/peony/v1/account/").append(AccountUtils.getUserId(this.context)).toString(), new Params(), String.class, new NetSubscriber<String>(this.context) {
            @Override
            public void onFailure(String message) {
                if (callback != null) {
                    callback.onResult(message);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * The callback must be non-null. On failure it is called first and the message is then shown
     * with CustomToastUtils. On success the raw response is toasted before the callback runs.
     */
    public void requestVerifyCode(int type, String phoneOrEmail, LoginPresent.ResultCallback callback) {
        Params params = new Params();
        params.put("type", type);
        // A masked number (containing '*') falls back to the current user's id
        if (TextUtils.isEmpty(phoneOrEmail) || phoneOrEmail.contains("*")) {
            // Example: "12****34" or an empty string sends uid instead of tel.
            params.put("uid", AccountUtils.getUserId(this.context));
        } else {
            params.put("tel", phoneOrEmail);
        }
        CloudBlobRequest.getInstance().getData("/peony/v1/vcode", params, String.class, new NetSubscriber<String>(CloudBlobApplication.instance) {
            @Override
            public void onFailure(String message) {
                callback.onResult(message);
                CustomToastUtils.show(AuthClient.this.context, message);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.show(CloudBlobApplication.instance, result);
                callback.onResult(result);
            }
        });
    }
}
