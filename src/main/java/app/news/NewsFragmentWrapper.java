package app.news;

import com.drabetro.client.ui.news.NewsFragment;

import app.api.NewsFragmentListener;

/**
 * Implements NewsFragmentListener around a NewsFragment; the class body only stores the fragment
 * reference.
 */
public final class NewsFragmentWrapper implements NewsFragmentListener {
    public final NewsFragment fragment;

    public NewsFragmentWrapper(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }
}
