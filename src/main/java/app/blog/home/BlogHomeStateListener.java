/*
 * Opens the in-app page for applying to upgrade the blog, giving StateActivity the upgrade URL, a
 * title and a visible title bar.
 */
package app.blog.home;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.ui.blog.main.BlogHomePageActivity;
import com.drabetro.client.ui.link.StateActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.lorsatec.www.R;

import app.config.WebUrls;

public final class BlogHomeStateListener implements View.OnClickListener {

    public final BlogHomePageActivity activity;

    public BlogHomeStateListener(BlogHomePageActivity blogHomePageActivity) {
        this.activity = blogHomePageActivity;
    }

    @Override
    public final void onClick(View view) {
        BlogHomePageActivity activity = this.activity;
        // Only blogs not yet upgraded get the page. blogInfo is read without a null check, so it
        // must be loaded before this is clicked.
        if (!activity.blogInfo.isUpgrade) {
            Intent intent = new Intent(activity.activity, StateActivity.class);
            intent.putExtra("linkUrl", WebUrls.getUpgradeUrl(activity.activity));
            intent.putExtra("title", activity.getString(R.string.application_for_institution_number));
            intent.putExtra("hideTitle", false);
            AnimationUtil.setActivityAnimation(activity.activity, intent, 0);
        }
    }

}
