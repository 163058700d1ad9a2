package app.news;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.news.CopyRightFragment;
import com.drabetro.client.utils.ActivityUtils;

public final class CopyRightItemClickListener implements OnItemClickListener {
    public final CopyRightFragment fragment;

    public CopyRightItemClickListener(CopyRightFragment copyRightFragment) {
        this.fragment = copyRightFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        CopyRightFragment copyRightFragment = this.fragment;
        NewsItemEntity item = copyRightFragment.adapter.getItem(i2);
        if ("video".equals(item.contentType)) {
            ActivityUtils.startVideoDetailActivity(copyRightFragment.hostActivity, new Intent(), item.mp, item.postId, item.contentType);
        } else if ("svideo".equals(item.contentType)) {
            // Unlike the video branch, this one uses getContext() and passes the entire adapter
            // data, not just the item.
            ActivityUtils.openBlogVideoDetail(copyRightFragment.getContext(), new Intent(), VideoParams.createParams(copyRightFragment.adapter.getData(), item));
        }
    }
}
