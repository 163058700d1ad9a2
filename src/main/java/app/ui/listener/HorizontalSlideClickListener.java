/*
 * Opens the detail screen for the news item bound to one entry of a horizontal slide row. The
 * slide view serves only as the source of the context for starting the screen.
 */
package app.ui.listener;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.view.HorizontalSlideView;

import app.util.CommonUtils;

public final class HorizontalSlideClickListener implements View.OnClickListener {
    public final HorizontalSlideView view;

    public final NewsItemEntity item;

    @Override
    public final void onClick(View it) {
        HorizontalScrollView scrollView = this.view;
        NewsItemEntity item = this.item;
        CommonUtils.startNewsDetail(scrollView.getContext(), item);
    }

    public HorizontalSlideClickListener(HorizontalSlideView view, NewsItemEntity item) {
        this.view = view;
        this.item = item;
    }
}
