/*
 * On click, starts third-party authorization for the QQ platform through the shared login manager,
 * which is obtained with the host activity.
 */
package app.mine;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.drabetro.client.ui.mine.MineFragment;
import com.drabetro.client.utils.ThirdLoginManager;

public final class QqLoginClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public QqLoginClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // The platform instance is looked up from ShareSDK by its name on each click.
        ThirdLoginManager.getInstance(this.fragment.hostActivity).authorize(ShareSDK.getPlatform(QQ.NAME));
    }
}
