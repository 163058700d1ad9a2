/*
 * Opens the blog video detail screen when one of a blog's works is tapped inside
 * BlogSelectAdapter. It builds VideoParams with type 2, the blog's full blogWorks list, the tapped
 * position as the start index and the SELECT_BLOG data type. It then hands them with an empty
 * Intent to ActivityUtils.
 */
package app.blog.select;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.blog.select.BlogSelectAdapter;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.utils.ActivityUtils;

public final class BlogSelectItemClickListener implements OnItemClickListener {
    public final BlogSelectAdapter adapter;
    public final BlogEntity blog;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BaseQuickAdapter blogAdapter = this.adapter;
        BlogEntity blog = this.blog;
        Context context = blogAdapter.getContext();
        Intent intent = new Intent();
        VideoParams params = new VideoParams();
        params.type = 2;
        params.list = blog.blogWorks;
        // position is used as an index into blog.blogWorks, so the adapter firing this click must
        // list those works in the same order.
        params.pos = position;
        params.dataType = DataType.SELECT_BLOG;
        ActivityUtils.openBlogVideoDetail(context, intent, params);
    }

    public BlogSelectItemClickListener(BlogSelectAdapter blogSelectAdapter, BlogEntity blogEntity) {
        this.adapter = blogSelectAdapter;
        this.blog = blogEntity;
    }
}
