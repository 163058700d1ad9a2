/*
 * Forwards a follow button tap on a three-picture news item to its view, which receives the item
 * captured when the listener was made.
 */
package app.ui.listener;

import android.view.View;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.view.ThreePicItemView;

public final class ThreePicFollowClickListener implements View.OnClickListener {
    public final ThreePicItemView view;

    public final NewsItemEntity item;

    @Override
    public final void onClick(View view) {
        this.view.follow(this.item);
    }

    public ThreePicFollowClickListener(ThreePicItemView view, NewsItemEntity item) {
        this.view = view;
        this.item = item;
    }
}
