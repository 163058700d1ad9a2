/*
 * Stand-in for JVerification's VerifyListener (cn.jiguang.verifysdk.api.VerifyListener), which is
 * not served: the app's callback for a token request or a one-click login.
 */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
