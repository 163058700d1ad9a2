/*
 * On click, starts third-party authorization for the Sina Weibo platform through the login manager
 * singleton, which is obtained with the host activity.
 */
package app.mine;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.drabetro.client.ui.mine.MineFragment;
import com.drabetro.client.utils.ThirdLoginManager;

public final class WeiboLoginClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public WeiboLoginClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // ShareSDK returns the platform by its name, and the lookup is repeated on every tap.
        ThirdLoginManager.getInstance(this.fragment.hostActivity).authorize(ShareSDK.getPlatform(SinaWeibo.NAME));
    }
}
