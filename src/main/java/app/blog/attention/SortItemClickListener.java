/*
 * Changes the selected category in the fragment's category list and reloads blogs for it, starting
 * from page 1. Taps are ignored while the fragment is loading, and also when the tapped row is
 * already selected.
 */
package app.blog.attention;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.BlogSortEntity;
import com.drabetro.client.ui.blog.attention.AttentionFragment;

public final class SortItemClickListener implements OnItemClickListener {
    public final AttentionFragment fragment;

    public SortItemClickListener(AttentionFragment attentionFragment) {
        this.fragment = attentionFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AttentionFragment attentionFragment = this.fragment;
        if (!attentionFragment.isLoading && attentionFragment.selectedSortIndex != i) {
            // The page resets to 1 before the reload, so the new category starts from its first
            // page.
            attentionFragment.pageIndex = 1;
            ((BlogSortEntity) attentionFragment.blogSortAdapter.getItem(i)).isSelected = true;
            ((BlogSortEntity) attentionFragment.blogSortAdapter.getItem(attentionFragment.selectedSortIndex)).isSelected = false;
            attentionFragment.blogSortAdapter.notifyDataSetChanged();
            // Updated only after the old item is cleared, because the clearing step reads the old
            // index. For example, moving from 2 to 5 marks item 5, clears item 2, then stores 5.
            attentionFragment.selectedSortIndex = i;
            attentionFragment.loadBlogList();
        }
    }
}
