/*
 * Opens a blog's home page when a row of BlogSelectFragment's list is tapped. It passes the id of
 * the adapter item at that position, with a new Intent, to ActivityUtils from the host activity.
 */
package app.blog.select;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.ui.blog.select.BlogSelectFragment;
import com.drabetro.client.utils.ActivityUtils;

public final class ItemClickListener implements OnItemClickListener {
    public final BlogSelectFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BlogSelectFragment fragment = this.fragment;
        // The cast requires every item in blogAdapter to be a BlogEntity.
        BlogEntity item = (BlogEntity) fragment.blogAdapter.getItem(position);
        ActivityUtils.startBlogHomePageActivity(fragment.hostActivity, new Intent(), item.id);
    }

    public ItemClickListener(BlogSelectFragment blogSelectFragment) {
        this.fragment = blogSelectFragment;
    }
}
