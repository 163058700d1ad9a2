/*
 * Opens the blog video detail screen for a tapped work. It passes the whole current adapter list,
 * the tapped position and the activity's current page index, so the detail screen can page on from
 * the same data.
 */
package app.blog.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.blog.main.BlogHomePageActivity;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.utils.ActivityUtils;

public final class BlogHomeItemClickListener implements OnItemClickListener {

    public final BlogHomePageActivity activity;

    public BlogHomeItemClickListener(BlogHomePageActivity blogHomePageActivity) {
        this.activity = blogHomePageActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BlogHomePageActivity activity = this.activity;
        FragmentActivity fragmentActivity = activity.activity;
        Intent intent = new Intent();
        VideoParams videoParams = new VideoParams();
        videoParams.dataType = DataType.BLOG;
        videoParams.pageNo = activity.pageIndex;
        // The cast assumes every adapter item is a BlogWorksEntity; the tapped item's postId
        // becomes the params' blogId.
        videoParams.blogId = ((BlogWorksEntity) activity.worksAdapter.getItem(i)).postId;
        // The list goes along with pos, so index i must point into this same list.
        videoParams.list = activity.worksAdapter.getData();
        videoParams.pos = i;
        ActivityUtils.openBlogVideoDetail(fragmentActivity, intent, videoParams);
    }

}
