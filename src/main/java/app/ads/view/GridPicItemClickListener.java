/*
 * Item-click handler for a grid picture ad's adapter. It keeps one poster and sends it to the
 * owning grid view's openDetail.
 */
package app.ads.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.post.view.GridPicAdView;

public final class GridPicItemClickListener implements OnItemClickListener {

  public final GridPicAdView view;
  public final Poster poster;

  public GridPicItemClickListener(GridPicAdView owner, Poster poster) {
    this.view = owner;
    this.poster = poster;
  }

  /**
   * The adapter, the clicked view and the position are all ignored, so tapping any grid cell opens
   * the same poster.
   */
  @Override public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    GridPicAdView owner = this.view;
    Poster poster = this.poster;
    owner.openDetail(owner.getContext(), poster);
  }
}
