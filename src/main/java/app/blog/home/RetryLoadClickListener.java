package app.blog.home;

import com.drabetro.client.databinding.ActivityPersonalHomePageBinding;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.view.LoadingView2;
import com.drabetro.common.StringUtils;

public final class RetryLoadClickListener implements LoadingView2.OnLoadClickListener {
    public final PersonalHomePageActivity activity;

    public RetryLoadClickListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadClick() {
        ((ActivityPersonalHomePageBinding) this.activity.binding).loadingView.setLoadingLayout();
        // The loading layout is set first. A non-empty blogId reloads through loadWorks with the
        // current page and page size, otherwise the list reloads from 0.
        if (!StringUtils.isEmpty(activity.blogId)){
            activity.presenter.loadWorks("-1", "", activity.blogId,
                    activity.page, activity.pageSize);
        }else {
            activity.presenter.loadMyBlogList(0);
        }
    }
}
