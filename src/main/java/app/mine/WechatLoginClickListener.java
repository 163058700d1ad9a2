/*
 * On click, starts third-party authorization for the WeChat platform through the login manager
 * singleton, which is obtained with the host activity.
 */
package app.mine;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.drabetro.client.ui.mine.MineFragment;
import com.drabetro.client.utils.ThirdLoginManager;

public final class WechatLoginClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public WechatLoginClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // The platform is fetched from ShareSDK by name each time the icon is tapped.
        ThirdLoginManager.getInstance(this.fragment.hostActivity).authorize(ShareSDK.getPlatform(Wechat.NAME));
    }
}
