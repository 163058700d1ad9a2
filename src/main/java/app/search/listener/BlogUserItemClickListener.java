/*
 * Opens the blog home page for a tapped row of the blog-user search list, passing a fresh empty
 * Intent and the id of the BlogEntity at that adapter position to ActivityUtils.
 */
package app.search.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.ui.search.SearchBlogUserFragment;
import com.drabetro.client.utils.ActivityUtils;

public final class BlogUserItemClickListener implements OnItemClickListener {
    public final SearchBlogUserFragment searchBlogUserFragment;

    public BlogUserItemClickListener(SearchBlogUserFragment searchBlogUserFragment) {
        this.searchBlogUserFragment = searchBlogUserFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchBlogUserFragment fragment = this.searchBlogUserFragment;
        // The item is cast to BlogEntity, so the fragment's adapter must hold a BlogEntity at
        // position i or this throws ClassCastException.
        ActivityUtils.startBlogHomePageActivity(fragment.hostActivity, new Intent(),
                ((BlogEntity) fragment.adapter.getItem(i)).id);
    }
}
