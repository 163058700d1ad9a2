/*
 * Handles taps on the follow button inside a blog-user search row. A logged-out user is sent to
 * login through the presenter. Otherwise a loading dialog is shown, the tapped index is stored in
 * the fragment, and the presenter is asked to follow or unfollow the user whose id the row holds.
 */
package app.search.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.ui.search.SearchBlogUserFragment;
import com.drabetro.client.ui.search.SearchContract;
import com.drabetro.client.utils.AccountUtils;
import com.lorsatec.www.R;

public final class BlogUserAttentionListener implements OnItemChildClickListener {
    public final SearchBlogUserFragment searchBlogUserFragment;

    public BlogUserAttentionListener(SearchBlogUserFragment searchBlogUserFragment) {
        this.searchBlogUserFragment = searchBlogUserFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchBlogUserFragment fragment = this.searchBlogUserFragment;
        // Only R.id.tvAttention is handled; taps on any other child view of the row fall through
        // with no action.
        if (view.getId() == R.id.tvAttention) {
            if (!AccountUtils.isLogin(fragment.hostActivity)) {
                ((SearchContract.ISearchPresenter) fragment.presenter).login();
            } else {
                fragment.loadingDialog.show();
                // Set before follow(...) is called, so fragment.position already holds the tapped
                // index whatever the presenter does next.
                fragment.position = i;
                BlogEntity item = (BlogEntity) fragment.adapter.getItem(i);
                // 1 for an already followed user, 0 otherwise
                if (item.isFollow) {
                    ((SearchContract.ISearchPresenter) fragment.presenter).follow(1, item.id);
                } else {
                    ((SearchContract.ISearchPresenter) fragment.presenter).follow(0, item.id);
                }
            }
        }
    }
}
