/*
 * Click handler for the completion view. It calls replay(true) on the view's control wrapper,
 * while the error view's retry passes false.
 */
package app.player;

import android.view.View;

import com.drabetro.client.player.CompleteView;

/**
 * 播放完成后点击重新播放
 */
public final class CompleteReplayClickListener implements View.OnClickListener {
    public final CompleteView completeView;

    public CompleteReplayClickListener(CompleteView owner) {
        this.completeView = owner;
    }

    @Override
    public final void onClick(View view) {
        completeView.controlWrapper.replay(true);
    }
}
