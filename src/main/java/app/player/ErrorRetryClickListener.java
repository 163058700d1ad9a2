/*
 * Click handler for the error view that calls replay(false) on its control wrapper. The completion
 * view's replay passes true instead.
 */
package app.player;

import android.view.View;

import com.drabetro.client.player.ErrorView;

/**
 * 出错后点击重试，从出错的位置继续播放
 */
public final class ErrorRetryClickListener implements View.OnClickListener {
    public final ErrorView errorView;

    public ErrorRetryClickListener(ErrorView owner) {
        this.errorView = owner;
    }

    @Override
    public final void onClick(View view) {
        errorView.controlWrapper.replay(false);
    }
}
