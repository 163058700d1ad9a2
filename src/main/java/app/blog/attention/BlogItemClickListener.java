/*
 * Opens the blog home page for a tapped row in the followed-blog list, using the row's BlogEntity
 * id and the fragment's host activity.
 */
package app.blog.attention;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.ui.blog.attention.AttentionFragment;
import com.drabetro.client.utils.ActivityUtils;

public final class BlogItemClickListener implements OnItemClickListener {
    public final AttentionFragment fragment;

    public BlogItemClickListener(AttentionFragment attentionFragment) {
        this.fragment = attentionFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AttentionFragment attentionFragment = this.fragment;
        // The position comes straight from the adapter callback, so the item must still be in
        // attentionAdapter when the tap is handled, and the cast requires every item to be a
        // BlogEntity.
        BlogEntity blogEntity = (BlogEntity) attentionFragment.attentionAdapter.getItem(i);
        ActivityUtils.startBlogHomePageActivity(attentionFragment.hostActivity, new Intent(), blogEntity.id);
    }
}
