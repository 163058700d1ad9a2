/*
 * Starts the detail screen of the news item bound to a module entry when it is tapped. The module
 * view only provides the context, and the view passed to onClick is not used.
 */
package app.ui.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.view.NewsModuleView;

import app.util.CommonUtils;

public final class NewsModuleClickListener implements View.OnClickListener {
    public final NewsModuleView view;

    public final NewsItemEntity item;

    @Override
    public final void onClick(View it) {
        FrameLayout layout = this.view;
        NewsItemEntity item = this.item;
        CommonUtils.startNewsDetail(layout.getContext(), item);
    }

    public NewsModuleClickListener(NewsModuleView view, NewsItemEntity item) {
        this.view = view;
        this.item = item;
    }
}
