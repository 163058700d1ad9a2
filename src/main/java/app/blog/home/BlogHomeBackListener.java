/*
 * Closes the blog home page when its back control is clicked, by finishing the activity the
 * listener was built with.
 */
package app.blog.home;

import android.view.View;

import com.drabetro.client.ui.blog.main.BlogHomePageActivity;

public final class BlogHomeBackListener implements View.OnClickListener {

    public final BlogHomePageActivity activity;

    public BlogHomeBackListener(BlogHomePageActivity blogHomePageActivity) {
        this.activity = blogHomePageActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}
