/*
 * Animation listener that acts only when the animation ends. It hides the image view while keeping
 * its layout space and makes it clickable again.
 */
package app.shortvideo.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.drabetro.client.ui.shotvideo.ShortVideoFragment;

public class HideAnimationListener implements Animation.AnimationListener {
    public final ImageView imageView;

    /**
     * The fragment argument is not kept; only the image view is stored.
     */
    public HideAnimationListener(ShortVideoFragment fragment, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ImageView imageView = this.imageView;
        imageView.setVisibility(View.INVISIBLE);
        imageView.setClickable(true);
    }
}
