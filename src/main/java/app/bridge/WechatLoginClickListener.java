/*
 * Starts WeChat authorisation through ThirdLoginManager when LoginHelper reports it can authorise.
 */
package app.bridge;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.drabetro.client.utils.ThirdLoginManager;

import d.b.a.LoginHelper;

public final class WechatLoginClickListener implements View.OnClickListener {
    public final Context mContext;

    public WechatLoginClickListener(Context context) {
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        Context context = mContext;
        boolean available = LoginHelper.canAuthorize(context);
        if (available) {
            ThirdLoginManager.getInstance(context).authorize(ShareSDK
                    .getPlatform(Wechat.NAME));
            // After authorisation starts, the one-click page is dismissed; when authorisation is
            // unavailable, the click does nothing and the page stays open.
            JVerificationInterface.dismissLoginAuthActivity();
        }
    }
}
