/*
 * Click listener for a SinglePicAdView's close button that relays the tap to a
 * PosterCloseListener, naming the ad view and not the button that was tapped.
 */
package app.ads.view;

import android.view.View;

import app.ads.PosterCloseListener;
import com.drabetro.client.post.view.SinglePicAdView;

public final class SinglePicCloseListener implements View.OnClickListener {

  public final SinglePicAdView view;
  public final PosterCloseListener listener;

  public SinglePicCloseListener(SinglePicAdView owner, PosterCloseListener listener) {
    this.view = owner;
    this.listener = listener;
  }

  @Override public final void onClick(View view) {
    // The onClick argument goes unused, and the single-picture view stored at construction is what
    // the listener receives.
    SinglePicAdView owner = this.view;
    PosterCloseListener listener = this.listener;
    // The listener may be null, and then the click is ignored. The poster argument is always null.
    if (listener != null) {
      listener.onPosterClose(null, owner);
    }
  }
}
