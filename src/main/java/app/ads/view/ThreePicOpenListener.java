/*
 * Click handler for a three-picture ad. It returns the one poster it was built with to the owning
 * view's openDetail.
 */
package app.ads.view;

import android.view.View;

import com.drabetro.client.data.model.Poster;
import com.drabetro.client.post.view.ThreePicAdView;

public final class ThreePicOpenListener implements View.OnClickListener {

  public final ThreePicAdView view;
  public final Poster poster;

  public ThreePicOpenListener(ThreePicAdView owner, Poster poster) {
    this.view = owner;
    this.poster = poster;
  }

  @Override public final void onClick(View view) {
    ThreePicAdView owner = this.view;
    Poster poster = this.poster;
    // The poster is fixed at construction, so every click on this handler opens the same entry.
    owner.openDetail(owner.getContext(), poster);
  }
}
