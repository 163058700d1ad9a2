/*
 * Starts QQ sign-in through ShareSDK when tapped, but only when LoginHelper.canAuthorize accepts
 * the context; the ThirdLoginManager for that context then authorizes the QQ platform, and
 * otherwise the tap does nothing.
 */
package app.bridge;

import android.content.Context;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.drabetro.client.utils.ThirdLoginManager;

import d.b.a.LoginHelper;

public final class QqLoginClick implements View.OnClickListener {
    public final Context context;

    @Override
    public final void onClick(View v) {
        if (LoginHelper.canAuthorize(this.context)) {
            ThirdLoginManager instance = ThirdLoginManager.getInstance(this.context);
            instance.authorize(ShareSDK.getPlatform(QQ.NAME));
        }

    }

    public QqLoginClick(Context context) {
        this.context = context;
    }
}
