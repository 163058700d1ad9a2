/*
 * Click handler that passes every click to the fragment's openCommentPage and leaves what opens to
 * the fragment.
 */
package app.shortvideo.listeners;

import android.view.View;

import com.drabetro.client.ui.shotvideo.ShortVideoFragment;

public final class ShortVideoClickListener implements View.OnClickListener {
    public final ShortVideoFragment fragment;

    public ShortVideoClickListener(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.openCommentPage();
    }
}
