/*
 * Opens the video detail screen for a tapped blog video in the search results. It packs the whole
 * current adapter list, the tapped index, the fragment's category key, current page and keyword
 * into a VideoParams tagged DataType.BLOG_SEARCH, then hands that to ActivityUtils.
 */
package app.search.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.search.SearchBlogVideoFragment;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.utils.ActivityUtils;

import java.util.List;

public final class BlogVideoItemClickListener implements OnItemClickListener {
    public final SearchBlogVideoFragment searchBlogVideoFragment;

    public BlogVideoItemClickListener(SearchBlogVideoFragment searchBlogVideoFragment) {
        this.searchBlogVideoFragment = searchBlogVideoFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchBlogVideoFragment fragment = this.searchBlogVideoFragment;
        List<BlogWorksEntity> data = fragment.adapter.getData();
        BlogWorksEntity entity = data.get(i);
        VideoParams params = new VideoParams();
        // The full list is passed, not just the tapped item, and pos and pageNo give the place
        // within it; e.g. tapping the third row while page is 2 sends pos 2 and pageNo 2.
        params.list = data;
        params.pos = i;
        params.contentType = fragment.categoryKey;
        params.blogId = entity.postId;
        params.pageNo = fragment.page;
        params.dataType = DataType.BLOG_SEARCH;
        params.keyword = fragment.keyword;
        ActivityUtils.openBlogVideoDetail(fragment.hostActivity, new Intent(), params);
    }
}
