/*
 * Opens a tapped news list item after marking it read. Util.isFastClick drops fast repeated taps.
 * Otherwise the read state is cached through ReadItemUtils, set on the item and written back into
 * the adapter at the same position. The item then opens in the blog video viewer for "svideo", or
 * through CommonUtils.startNewsDetail for every other type.
 */
package app.news;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.news.NewsFragment;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ReadItemUtils;
import com.drabetro.client.video.utils.Util;

import java.util.Objects;

import app.util.CommonUtils;

public final class NewsItemClickListener implements OnItemClickListener {
    public final NewsFragment fragment;

    public NewsItemClickListener(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        NewsFragment newsFragment = this.fragment;
        Objects.requireNonNull(newsFragment);
        if (!Util.isFastClick()) {
            NewsItemEntity item = newsFragment.adapter.getItem(i2);
            ReadItemUtils.getInstance().cacheReadInfo(newsFragment.hostActivity, item.contentType, item.postId);
            item.isRead = true;
            // Writing the item back makes the adapter refresh that row with isRead now true.
            newsFragment.adapter.setData(i2, item);
            if ("svideo".equals(item.contentType)) {
                ActivityUtils.openBlogVideoDetail(newsFragment.hostActivity, new Intent(), VideoParams.createParams(newsFragment.adapter.getData(), item));
            } else {
                CommonUtils.startNewsDetail(newsFragment.getContext(), item);
            }
        }
    }
}
