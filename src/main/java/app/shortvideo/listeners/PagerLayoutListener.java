/*
 * Global layout listener on the view pager. Once layout has happened, it starts playback at the
 * current position unless the fragment is paused.
 */
package app.shortvideo.listeners;

import android.view.ViewTreeObserver;

import com.drabetro.client.databinding.FragmentShortVideoBinding;
import com.drabetro.client.ui.shotvideo.ShortVideoFragment;

public class PagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ShortVideoFragment fragment;

    public PagerLayoutListener(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        ShortVideoFragment fragment = this.fragment;
        // The listener removes itself after its first call, paused or not, so each registration
        // tries playback at most once.
        if (!fragment.paused) {
            ShortVideoFragment.playVideoAt(fragment, fragment.currentPosition);
        }
        ((FragmentShortVideoBinding) this.fragment.binding).viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
