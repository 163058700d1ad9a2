package app.ads.view;

import android.view.View;

import app.ads.PosterClickListener;
import com.drabetro.client.post.view.BannerAdView;

public final class BannerAdClickListener implements View.OnClickListener {

  public final BannerAdView view;
  public final PosterClickListener listener;

  public BannerAdClickListener(BannerAdView owner, PosterClickListener listener) {
    this.view = owner;
    this.listener = listener;
  }

  @Override public final void onClick(View view) {
    BannerAdView owner = this.view;
    PosterClickListener listener = this.listener;
    // The listener may be null, and then the click is ignored. The poster argument is always null.
    if (listener != null) {
      listener.onPosterClick(null, owner);
    }
  }
}
