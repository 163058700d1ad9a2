/*
 * Handles the phone-verification result. Code 6000 with a callback forwards content as the token,
 * and code 6002 does nothing. Every other case opens PhoneLoginActivity.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;

import cn.jiguang.verifysdk.api.VerifyListener;

import com.drabetro.client.ui.login.PhoneLoginActivity;

public final class VerifyResultListener implements VerifyListener {
    public final TokenCallback callback;
    public final Context context;

    @Override
    public final void onResult(int code, String content, String operator) {
        // With a null callback, code 6000 fails this test and, since it is not 6002, also opens
        // PhoneLoginActivity.
        if (null != this.callback && 6000 == code) {
            this.callback.onToken(content);
        } else if (6002 != code) {
            this.context.startActivity(new Intent(this.context, PhoneLoginActivity.class));
        }

    }

    public VerifyResultListener(TokenCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
}
