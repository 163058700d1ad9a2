/*
 * Full-screen start ad with a poster image above a logo area. The two-argument constructor
 * inflates the layout, reads the logo area's minimum height and styles the skip button and the
 * label. resizePoster fits the poster to the screen width and gives the logo area whatever height
 * is left. As a video player listener, it reports play states -1 and 2 as a finished ad to the
 * callback set with setAdShowInterface.
 */
package com.drabetro.client.post.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.databinding.StartAdViewBinding;
import start.listener.StartAdViewCallback;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import xyz.doikki.videoplayer.player.BaseVideoView;

public class StartAdView extends FrameLayout implements BaseVideoView.OnStateChangeListener {
    public StartAdViewBinding binding;

    /**
     * Only the two-argument constructor inflates binding, so a view built here has a null binding,
     * which resizePoster would need.
     */
    public StartAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * Minimum height the logo area needs, replaced by the dimension value in the two-argument
     * constructor.
     */
    public int logoAreaHeight = 130;


    public StartAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        logoAreaHeight = context.getResources().getDimensionPixelSize(R.dimen.qb_px_130);
        binding = StartAdViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        ViewUtils.setBackground(context, binding.llAdJump, 0, R.color.black_50, R.color.black_50, 2, 0);
        ViewUtils.setBackground(context, binding.llAdLabel, 0, R.color.black_50, R.color.black_60, 2, 0);
    }

    /**
     * Scales the poster to screen width at adHeight / adWidth; a zero adWidth throws
     * ArithmeticException. For example, usable height 2214 and logo area 300 make the limit 1914.
     * A 1080x1600 ad is 1600 high, so the logo area gets 614. A 1080x1920 ad is 1920 high, over
     * the limit, so the logo area keeps its size.
     */
    public static void resizePoster(StartAdView startAdView, int adWidth, int adHeight) {
        // The navigation bar height is subtracted only when the bar is shown.
        int navBarH = StatusBarHelper.isNavigationBarShown(startAdView.getContext()) ? StatusBarHelper.getNavigationBarHeight(startAdView.getContext()) : 0;
        int screenHeight = DeviceUtils.getScreenHeight(startAdView.getContext()) - navBarH;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) startAdView.binding.ivPosterImg.getLayoutParams();
        lp.width = DeviceUtils.getScreenWidth(startAdView.getContext());
        lp.height = lp.width * adHeight / adWidth;
        // The logo area takes the space left below the poster, if enough remains
        boolean overLogoArea = lp.height > (screenHeight - startAdView.logoAreaHeight);
        if (!overLogoArea) {
            startAdView.setLogoLayoutParams(screenHeight - lp.height);
        }
    }

    private void setLogoLayoutParams(int height) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.rlLogoBg.getLayoutParams();
        lp.height = height;
        binding.rlLogoBg.setLayoutParams(lp);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (adShowInterface == null) {
            return;
        }
        // Only states -1 and 2 end the ad, reporting false and true respectively; all other states
        // are ignored.
        switch (playState) {
            case -1:
                ((StartAdViewCallback) adShowInterface).onAdFinished(false);
                break;
            case 2:
                ((StartAdViewCallback) adShowInterface).onAdFinished(true);
                break;
        }
    }

    public void setAdShowInterface(AdShowInterface adShowInterface) {
        this.adShowInterface = adShowInterface;
    }

    public AdShowInterface adShowInterface;

    /**
     * An empty interface; the callbacks are reached by casting to StartAdViewCallback.
     */
    public interface AdShowInterface {
    }

}
