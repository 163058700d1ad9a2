package app.news;

import android.view.View;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.ui.news.NewsFragment;

/**
 * Scroll change listener that holds a NewsFragment; each scroll callback reads the fragment's
 * menuEntity field.
 */
public final class NewsScrollListener implements View.OnScrollChangeListener {
    public final NewsFragment fragment;

    public NewsScrollListener(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public final void onScrollChange(View view, int i2, int i3, int i4, int i5) {
        MenuEntity menuEntity = this.fragment.menuEntity;
    }
}
