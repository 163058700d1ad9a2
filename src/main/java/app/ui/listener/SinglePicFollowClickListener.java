/*
 * Forwards a follow button tap on a single-picture news item to its view's follow method, together
 * with the item bound at construction.
 */
package app.ui.listener;

import android.view.View;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.view.SinglePicItemView;

public final class SinglePicFollowClickListener implements View.OnClickListener {
    public final SinglePicItemView view;

    public final NewsItemEntity item;

    @Override
    public final void onClick(View it) {
        this.view.follow(this.item);
    }

    public SinglePicFollowClickListener(SinglePicItemView view, NewsItemEntity item) {
        this.view = view;
        this.item = item;
    }
}
