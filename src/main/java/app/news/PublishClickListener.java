package app.news;

import android.view.View;

import com.drabetro.client.ui.news.NewsFragment;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;

import d.b.a.LoginHelper;
import app.ui.dialog.ContributeDialog;

/**
 * Handles the publish button. A user who is not logged in is sent to login. A logged-in user sees
 * the contribute dialog only after passing the mp state check.
 */
public final class PublishClickListener implements View.OnClickListener {
    public final NewsFragment fragment;

    public PublishClickListener(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public final void onClick(View view) {
        NewsFragment newsFragment = this.fragment;
        if (!AccountUtils.isLogin(newsFragment.hostActivity)) {
            LoginHelper.startLogin(newsFragment.hostActivity);
        } else if (ActivityUtils.checkUserMpState(newsFragment.hostActivity)) {
            new ContributeDialog(newsFragment.hostActivity).show();
        }
    }
}
