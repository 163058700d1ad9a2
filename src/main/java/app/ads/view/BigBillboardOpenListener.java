/*
 * Click handler tied to one big billboard view and one poster. A click passes the stored poster to
 * that view's openDetail.
 */
package app.ads.view;

import android.view.View;

import com.drabetro.client.data.model.Poster;
import com.drabetro.client.post.view.BigBillboardView;

public final class BigBillboardOpenListener implements View.OnClickListener {

  public final BigBillboardView view;
  public final Poster poster;

  public BigBillboardOpenListener(BigBillboardView owner, Poster poster) {
    this.view = owner;
    this.poster = poster;
  }

  @Override public final void onClick(View view) {
    BigBillboardView owner = this.view;
    Poster poster = this.poster;
    // The clicked view argument is not used; the owner's context and the captured poster decide
    // what opens.
    owner.openDetail(owner.getContext(), poster);
  }
}
