/*
 * Hosts an ad video player sized to the screen width at 16:9, wrapped in a controller that carries
 * a prepare view, a control bar and a title view, with orientation, double-tap and gesture
 * handling turned off. This view registers itself as its own player's state listener. When the
 * player becomes prepared, it starts a countdown on the title view whose length comes from the
 * poster's duration. On a player error it reaches the detail activity through the player-state
 * listener and either starts the main video or hides this view. Any change of the player's screen
 * mode makes the activity's main player leave full screen.
 */
package com.drabetro.client.post.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.databinding.ActivityVideoDetailBinding;
import com.drabetro.client.databinding.VideoAdViewBinding;
import com.drabetro.client.player.AdVideoController;
import com.drabetro.client.player.AdVodControlView;
import com.drabetro.client.player.PrepareView;
import com.drabetro.client.player.VideoAdTitleView;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;
import com.drabetro.common.DeviceUtils;

import app.player.VideoAdCountdownTimer;
import app.ads.view.VideoAdCloseForwarder;
import app.ads.view.VideoAdClickListener;
import app.videodetail.listener.AdStateChangeListener;
import app.videodetail.listener.AdPlayerStateListener;

import xyz.doikki.videoplayer.player.BaseVideoView;

public class VideoAdView extends RelativeLayout implements BaseVideoView.OnStateChangeListener {
    public static final int INITIAL_STATE = 0;
    public OnAdStateChangedListener adStateChangedListener;
    public VideoAdTitleView.AdCloseInterface adCloseListener;
    public VideoAdViewBinding binding;
    public Poster poster;
    public OnAdPlayerStateListener adPlayerStateListener;
    public PrepareView prepareView;
    public AdVodControlView vodControlView;
    public VideoAdTitleView titleView;

    public VideoAdView(Context context) {
        this(context, null);
    }

    public VideoAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The binding is inflated with no parent and then added as this layout's child. The ad
        // player's layout params read below come from that inflated layout, and the cast to
        // RelativeLayout params relies on the player sitting in a RelativeLayout there.
        binding = VideoAdViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        RelativeLayout.LayoutParams params =
                (LayoutParams) binding.adPlayer.getLayoutParams();
        int screenWidth = DeviceUtils.getScreenWidth(context);
        params.width = screenWidth;
        // Multiplying before dividing keeps precision under integer math: a 1080 px wide screen
        // gives a height of 1080 * 9 / 16 = 607 px, with the .5 truncated.
        params.height = screenWidth * 9 / 16; //横向适配屏的宽度
        binding.adPlayer.setLayoutParams(params);
        // The controller gets three components added in turn (prepare view, control bar, title
        // view), and its orientation, double-tap and gesture features are switched off.
        AdVideoController controller = new AdVideoController(getContext());

        prepareView = new PrepareView(getContext());
        controller.addControlComponent(prepareView);

        controller.setEnableOrientation(false);

        vodControlView = new AdVodControlView(getContext());
        controller.addControlComponent(vodControlView);

        titleView = new VideoAdTitleView(getContext());
        controller.addControlComponent(titleView);
        // The title view's close callback is a forwarder built around this ad view, so close
        // actions from the title area are routed back here.
        this.titleView.setAdCloseInterface(new VideoAdCloseForwarder(this));

        controller.setDoubleTapTogglePlayEnabled(false);
        controller.setGestureEnabled(false);

        binding.adPlayer.setVideoController(controller);
        // Registering this view ties onPlayStateChanged and onPlayerStateChanged to this player's
        // events.
        binding.adPlayer.addOnStateChangeListener(this);

        controller.setOnClickListener(new VideoAdClickListener(this));
    }

    public void release() {
        if (this.binding.adPlayer == null) {
            return;
        }
        this.binding.adPlayer.release();
    }

    @Override
    public void onPlayStateChanged(int state) {
        switch (state) {
            case BaseVideoView.STATE_PREPARED:
                //记录倒计时
                titleView.countDownTimer = new VideoAdCountdownTimer(titleView, 1000L + poster.duration * 1000L, 1000L);
                titleView.countDownTimer.start();
                break;
        }

        if (adPlayerStateListener != null) {
            // The listener is cast to the concrete AdPlayerStateListener to get its activity, so
            // any other implementation would throw ClassCastException here.
            VideoDetailActivity activity = ((AdPlayerStateListener) adPlayerStateListener).activity;
            if (state == BaseVideoView.STATE_ERROR) {
                // The opening and ending flags are checked independently on the same activity
                // poster, so a poster flagged as both does both actions.
                Poster openingPoster = activity.poster;
                if (openingPoster != null && openingPoster.isOpening == 1) {
                    activity.playMainVideo();
                }
                Poster endingPoster = activity.poster;
                if (endingPoster != null && endingPoster.isEnding == 1) {
                    ((ActivityVideoDetailBinding) activity.binding).videoAdView.release();
                    ((ActivityVideoDetailBinding) activity.binding).videoAdView.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (this.adStateChangedListener != null) {
            // Any screen-mode change of the ad player makes the activity's main player leave full
            // screen if it is in it. Only an AdStateChangeListener may be registered, since it is
            // cast to that class.
            BaseActivity activity = ((AdStateChangeListener) this.adStateChangedListener).activity;
            if (((ActivityVideoDetailBinding) activity.binding).player.isFullScreen()) {
                ((ActivityVideoDetailBinding) activity.binding).player.stopFullScreen();
            }
        }
    }

    public void setAdCloseInterface(VideoAdTitleView.AdCloseInterface action){
        this.adCloseListener = action;
    }

    public void setOnAdPlayerState(OnAdPlayerStateListener listener){
        this.adPlayerStateListener = listener;
    }
    //广告全屏监听
    public void setOnAdPlayerStateChanged(OnAdStateChangedListener listener){
        this.adStateChangedListener = listener;
    }

    public void setPrepareThumb(String thumb) {
        this.prepareView.setThumb(thumb);
    }

    /**
     * This interface and the one below declare no methods; the listeners are used only by casting
     * them to their concrete classes.
     */
    public interface OnAdStateChangedListener {
    }

    public interface OnAdPlayerStateListener {
    }
}
