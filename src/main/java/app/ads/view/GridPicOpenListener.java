/*
 * Plain click handler for a grid picture ad. It passes its stored poster to the owning view's
 * openDetail with that view's context.
 */
package app.ads.view;

import android.view.View;

import com.drabetro.client.data.model.Poster;
import com.drabetro.client.post.view.GridPicAdView;

public final class GridPicOpenListener implements View.OnClickListener {

  public final GridPicAdView view;
  public final Poster poster;

  public GridPicOpenListener(GridPicAdView owner, Poster poster) {
    this.view = owner;
    this.poster = poster;
  }

  @Override public final void onClick(View view) {
    GridPicAdView owner = this.view;
    Poster poster = this.poster;
    owner.openDetail(owner.getContext(), poster);
  }
}
