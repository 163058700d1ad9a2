/*
 * Handles the follow button inside a blog item of BlogSelectFragment. A logged-out user is sent to
 * login. Otherwise the fragment stores the tapped position and sets loadingMore, then asks the
 * presenter to toggleFollow with the blog id. The type is 1 for an already followed blog and 0 for
 * one not yet followed.
 */
package app.blog.select;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.ui.blog.select.BlogSelectContract;
import com.drabetro.client.ui.blog.select.BlogSelectFragment;
import com.drabetro.client.utils.AccountUtils;

public final class ItemChildClickListener implements OnItemChildClickListener {
    public final BlogSelectFragment fragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BlogSelectFragment fragment = this.fragment;
        // ignore clicks while a follow request is still running
        if (!fragment.loadingMore) {
            // The login check sits inside the loadingMore check, so a pending request blocks even
            // the login prompt.
            if (!AccountUtils.isLogin(fragment.hostActivity)) {
                ((BlogSelectContract.IBlogSelectPresenter) fragment.presenter).login();
            } else {
                // Record the flag and position before the request. While loadingMore stays
                // true, repeat clicks are ignored.
                fragment.loadingMore = true;
                fragment.followPosition = position;
                BlogEntity item = (BlogEntity) fragment.blogAdapter.getItem(position);
                // isFollow is read from the adapter's current item, so the chosen type follows the
                // row's state at click time.
                if (item.isFollow) {
                    ((BlogSelectContract.IBlogSelectPresenter) fragment.presenter).toggleFollow(1, item.id);
                } else {
                    ((BlogSelectContract.IBlogSelectPresenter) fragment.presenter).toggleFollow(0, item.id);
                }
            }
        }
    }

    public ItemChildClickListener(BlogSelectFragment blogSelectFragment) {
        this.fragment = blogSelectFragment;
    }
}
