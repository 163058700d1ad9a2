package app.ads.view;

import android.view.View;

import app.ads.PosterClickListener;
import com.drabetro.client.post.view.SinglePicAdView;

public final class SinglePicClickListener implements View.OnClickListener {

  public final SinglePicAdView view;
  public final PosterClickListener listener;

  public SinglePicClickListener(SinglePicAdView owner, PosterClickListener listener) {
    this.view = owner;
    this.listener = listener;
  }

  @Override public final void onClick(View view) {
    SinglePicAdView owner = this.view;
    PosterClickListener listener = this.listener;
    // The listener may be null, and then the click is ignored. The poster argument is always null.
    if (listener != null) {
      listener.onPosterClick(null, owner);
    }
  }
}
