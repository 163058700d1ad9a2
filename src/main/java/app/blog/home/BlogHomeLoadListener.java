/*
 * Retries loading the blog's works when the reload control of the loading view is clicked.
 */
package app.blog.home;

import com.drabetro.client.databinding.ActivityBlogHomePageBinding;
import com.drabetro.client.ui.blog.main.BlogHomePageActivity;
import com.drabetro.client.view.LoadingView;

public final class BlogHomeLoadListener implements LoadingView.OnLoadClickListener {

    public final BlogHomePageActivity activity;

    public BlogHomeLoadListener(BlogHomePageActivity blogHomePageActivity) {
        this.activity = blogHomePageActivity;
    }

    @Override
    public final void onLoadClick() {
        BlogHomePageActivity activity = this.activity;
        ((ActivityBlogHomePageBinding) activity.binding).loadingView.setLoadingLayout();
        // The loading layout is switched on before the request, so the view shows progress instead
        // of the failure state while requestBlogWorks runs.
        activity.requestBlogWorks();
    }

}
