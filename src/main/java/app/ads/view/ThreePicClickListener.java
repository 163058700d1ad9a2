package app.ads.view;

import android.view.View;

import app.ads.PosterClickListener;
import com.drabetro.client.post.view.ThreePicAdView;

public final class ThreePicClickListener implements View.OnClickListener {

  public final ThreePicAdView view;
  public final PosterClickListener listener;

  public ThreePicClickListener(ThreePicAdView owner, PosterClickListener listener) {
    this.view = owner;
    this.listener = listener;
  }

  @Override public final void onClick(View view) {
    ThreePicAdView owner = this.view;
    PosterClickListener listener = this.listener;
    // The listener may be null, and then the click is ignored. The poster argument is always null.
    if (listener != null) {
      listener.onPosterClick(null, owner);
    }
  }
}
