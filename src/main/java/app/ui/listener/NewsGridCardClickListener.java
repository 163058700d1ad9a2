/*
 * Opens the news detail screen for the grid card's item when the card is tapped. The context comes
 * from the grid item view that owns the card.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.view.NewsGridItemView;

import app.util.CommonUtils;

public final class NewsGridCardClickListener implements View.OnClickListener {
    public final NewsGridItemView view;

    public final NewsItemEntity item;

    @Override
    public final void onClick(View it) {
        LinearLayout layout = this.view;
        NewsItemEntity item = this.item;
        CommonUtils.startNewsDetail(layout.getContext(), item);
    }

    public NewsGridCardClickListener(NewsGridItemView view, NewsItemEntity item) {
        this.view = view;
        this.item = item;
    }
}
