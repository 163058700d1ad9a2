package app.ads.view;

import android.view.View;

import app.ads.PosterClickListener;
import com.drabetro.client.post.view.GridPicAdView;

public final class GridPicClickListener implements View.OnClickListener {

  public final GridPicAdView view;
  public final PosterClickListener listener;

  public GridPicClickListener(GridPicAdView owner, PosterClickListener listener) {
    this.view = owner;
    this.listener = listener;
  }

  @Override public final void onClick(View view) {
    GridPicAdView owner = this.view;
    PosterClickListener listener = this.listener;
    // The listener may be null, and then the click is ignored. The poster argument is always null.
    if (listener != null) {
      listener.onPosterClick(null, owner);
    }
  }
}
