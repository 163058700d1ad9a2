/*
 * Retry handler for the loading view of BlogSelectFragment. If login is required it asks the
 * presenter to log in. Otherwise it resets to page 1 and requests blog works for the fragment's
 * subMenu parentId, id and type with the current pageSize. It then switches the loading view into
 * its loading state.
 */
package app.blog.select;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentBlogSelectBinding;
import com.drabetro.client.ui.blog.select.BlogSelectContract;
import com.drabetro.client.ui.blog.select.BlogSelectFragment;
import com.drabetro.client.view.LoadingView;

public final class LoadClickListener implements LoadingView.OnLoadClickListener {
    public final BlogSelectFragment fragment;

    @Override
    public final void onLoadClick() {
        BlogSelectFragment fragment = this.fragment;
        if (fragment.isLoginRequired()) {
            ((BlogSelectContract.IBlogSelectPresenter) fragment.presenter).login();
        } else {
            // A retry always restarts at page 1. The literal 1 passed to loadData below must stay
            // equal to pageIndex.
            fragment.pageIndex = 1;
            BlogSelectContract.IBlogSelectPresenter presenter = (BlogSelectContract.IBlogSelectPresenter) fragment.presenter;
            // subMenu must be set before a retry can happen, since its fields are read directly.
            MenuEntity menu = fragment.subMenu;
            presenter.loadBlogWorks(menu.parentId, menu.id, menu.type, 1, fragment.pageSize);
            ((FragmentBlogSelectBinding) fragment.binding).loadingView.setLoadingLayout();
        }
    }

    public LoadClickListener(BlogSelectFragment blogSelectFragment) {
        this.fragment = blogSelectFragment;
    }
}
