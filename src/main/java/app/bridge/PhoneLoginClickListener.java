/*
 * Switches from the one-click authorisation page to the phone login screen when its custom button
 * is clicked.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

import com.drabetro.client.ui.login.PhoneLoginActivity;

/**
 *  Opens the phone login page from the one-click login page.
 */
public final class PhoneLoginClickListener implements JVerifyUIClickCallback {
    public final Context mContext;

    public PhoneLoginClickListener(Context context) {
        mContext = context;
    }

    @Override
    public void onClicked(Context context, View view) {
        // Starts the activity from the context given at construction, not from the context the SDK
        // passes in.
        mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
    }
}
