/*
 * Click handler on the title view. It finds the Activity behind the clicked view's context with
 * PlayerUtils.scanForActivity and passes it to the control wrapper's toggleFullScreen.
 */
package app.player;

import android.view.View;

import com.drabetro.client.player.TitleView;

import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 全屏标题栏的返回，退出全屏并转回竖屏
 */
public final class TitleBackClickListener implements View.OnClickListener {
    public final TitleView titleView;

    public TitleBackClickListener(TitleView owner) {
        this.titleView = owner;
    }

    @Override
    public final void onClick(View view) {
        // The title bar shows only in full screen, so the toggle always leaves it.
        titleView.controlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(view.getContext()));
    }
}
