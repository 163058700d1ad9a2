package app.news;

import android.view.View;

import com.drabetro.client.ui.news.NewsFragment;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;

import d.b.a.LoginHelper;

/**
 * Opens the user's own home page on tap; a user who is not logged in is sent to the login flow
 * through LoginHelper instead.
 */
public final class OwnHomeClickListener implements View.OnClickListener {
    public final NewsFragment fragment;

    public OwnHomeClickListener(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public final void onClick(View view) {
        NewsFragment newsFragment = this.fragment;
        if (!AccountUtils.isLogin(newsFragment.hostActivity)) {
            LoginHelper.startLogin(newsFragment.hostActivity);
        } else {
            ActivityUtils.startOwnHomePage(newsFragment.hostActivity);
        }
    }
}
