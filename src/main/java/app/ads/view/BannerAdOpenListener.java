/*
 * Click handler created by a banner ad view for one poster. It hands that poster back to the same
 * view's openDetail.
 */
package app.ads.view;

import android.view.View;

import com.drabetro.client.data.model.Poster;
import com.drabetro.client.post.view.BannerAdView;

public final class BannerAdOpenListener implements View.OnClickListener {

  public final BannerAdView view;
  public final Poster poster;

  public BannerAdOpenListener(BannerAdView owner, Poster poster) {
    this.view = owner;
    this.poster = poster;
  }

  @Override public final void onClick(View view) {
    BannerAdView owner = this.view;
    Poster poster = this.poster;
    // The owner view's own context is passed, so the click opens from the context that hosts the
    // banner.
    owner.openDetail(owner.getContext(), poster);
  }
}
