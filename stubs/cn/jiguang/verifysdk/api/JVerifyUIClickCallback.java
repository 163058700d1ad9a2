/*
 * Stand-in for JVerification's JVerifyUIClickCallback (cn.jiguang.verifysdk.api.JVerifyUIClickCallback),
 * which is not served: the click callback of a view the app adds to the auth page.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
