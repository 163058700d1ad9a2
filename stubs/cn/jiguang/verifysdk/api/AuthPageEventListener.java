/*
 * Stand-in for JVerification's AuthPageEventListener (cn.jiguang.verifysdk.api.AuthPageEventListener),
 * which is not served: the app's callback for the auth page's events (6 agreement checked, 7
 * unchecked).
 */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
