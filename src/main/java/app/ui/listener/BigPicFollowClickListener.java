/*
 * Forwards a follow button tap to the big-picture item view, passing the news item bound when the
 * listener was built.
 */
package app.ui.listener;

import android.view.View;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.view.BigPicItemView;

public final class BigPicFollowClickListener implements View.OnClickListener {
    public final BigPicItemView view;

    public final NewsItemEntity item;

    @Override
    public final void onClick(View it) {
        this.view.follow(this.item);
    }

    public BigPicFollowClickListener(BigPicItemView view, NewsItemEntity item) {
        this.view = view;
        this.item = item;
    }
}
