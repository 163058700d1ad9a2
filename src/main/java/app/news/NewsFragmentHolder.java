package app.news;

import com.drabetro.client.ui.news.NewsFragment;

/**
 * Holds a final reference to a NewsFragment; the class has no behaviour besides keeping it.
 */
public final class NewsFragmentHolder {
    public final NewsFragment fragment;

    public NewsFragmentHolder(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }
}
