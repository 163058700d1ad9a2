/*
 * Passes every IRenderView call to the wrapped render view except scaling. setScaleType does
 * nothing, and setVideoSize chooses the scale itself after passing the size on.
 */
package app.tiktok.render;

import android.graphics.Bitmap;
import android.view.View;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.render.IRenderView;

/**
 * Render view of the short-video pager: it picks the scale from the video itself, so a portrait
 * video fills the page and is cropped, and a landscape one is fitted whole. Scale types set from
 * outside are ignored.
 */
public class TextureRenderViewWrapper implements IRenderView {
    public final IRenderView renderView;

    public TextureRenderViewWrapper(IRenderView renderView) {
        this.renderView = renderView;
    }

    @Override
    public void attachToPlayer(AbstractPlayer player) {
        renderView.attachToPlayer(player);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // A zero or negative width or height is dropped, so neither the size nor the scale
        // changes.
        if (videoWidth > 0 && videoHeight > 0) {
            renderView.setVideoSize(videoWidth, videoHeight);
            // A video taller than it is wide gets centre-crop, and a square or wider one keeps the
            // default. For example, 720x1280 is cropped, while 1280x720 and 1080x1080 are fitted.
            renderView.setScaleType(videoHeight > videoWidth ? BaseVideoView.SCREEN_SCALE_CENTER_CROP
                    : BaseVideoView.SCREEN_SCALE_DEFAULT);
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        renderView.setVideoRotation(degree);
    }

    /**
     * Left empty so that calls from outside cannot replace the scale chosen in setVideoSize.
     */
    @Override
    public void setScaleType(int scaleType) {

    }

    @Override
    public View getView() {
        return renderView.getView();
    }

    @Override
    public Bitmap doScreenShot() {
        return renderView.doScreenShot();
    }

    @Override
    public void release() {
        renderView.release();
    }
}
