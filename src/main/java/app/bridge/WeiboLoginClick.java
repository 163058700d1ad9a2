/*
 * Starts Sina Weibo sign-in through ShareSDK when tapped, but only after LoginHelper.canAuthorize
 * accepts the context. The ThirdLoginManager for that context then authorizes the Weibo platform,
 * and otherwise the tap does nothing.
 */
package app.bridge;

import android.content.Context;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.drabetro.client.utils.ThirdLoginManager;

import d.b.a.LoginHelper;

public final class WeiboLoginClick implements View.OnClickListener {
    public final Context context;

    @Override
    public final void onClick(View v) {
        if (LoginHelper.canAuthorize(this.context)) {
            ThirdLoginManager instance = ThirdLoginManager.getInstance(this.context);
            instance.authorize(ShareSDK.getPlatform(SinaWeibo.NAME));
        }

    }

    public WeiboLoginClick(Context context) {
        this.context = context;
    }
}
