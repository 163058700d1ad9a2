/*
 * Opens the home page of the blog behind a tapped rank entry. It passes the rank view's context, a
 * fresh empty Intent and the blog's id to the activity helper.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.view.RankComponentView;

public final class RankBlogClickListener implements View.OnClickListener {
    public final RankComponentView view;

    public final BlogEntity blog;

    @Override
    public final void onClick(View it) {
        LinearLayout layout = this.view;
        BlogEntity blog = this.blog;
        ActivityUtils.startBlogHomePageActivity(layout.getContext(), new Intent(), blog.id);
    }

    public RankBlogClickListener(RankComponentView view, BlogEntity blog) {
        this.view = view;
        this.blog = blog;
    }
}
