/*
 * Opens a tapped feed item. Short videos go to the video detail screen together with every short
 * video in the feed, and any other content type goes to the news detail screen.
 */
package app.garrivia.discovery.listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryFragment;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.video.utils.Util;
import app.util.CommonUtils;

import java.util.ArrayList;

public final class RMDiscoveryItemClickListener implements OnItemClickListener {

    public final RMDiscoveryFragment fragment;

    public RMDiscoveryItemClickListener(RMDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RMDiscoveryFragment fragment = this.fragment;
        // A tap that comes too quickly after a previous one is dropped, so the detail screen is
        // not opened twice.
        if (Util.isFastClick()) {
            return;
        }
        NewsItemEntity entity = (NewsItemEntity) fragment.newsAdapter.getData().get(position);
        if ("svideo".equals(entity.contentType)) {
            // Collects the svideo items in adapter order so the video screen receives the whole
            // set. For a feed of [svideo A, article B, svideo C], tapping C gives the list [A, C]
            // with C as the current entry.
            ArrayList<NewsItemEntity> list = new ArrayList<>();
            for (int index = 0; index < fragment.newsAdapter.getData().size(); index++) {
                if ("svideo".equals(((NewsItemEntity) fragment.newsAdapter.getData().get(index)).contentType)) {
                    list.add((NewsItemEntity) fragment.newsAdapter.getData().get(index));
                }
            }
            Intent intent = new Intent();
            VideoParams params = VideoParams.createParams(list, entity);
            ActivityUtils.openBlogVideoDetail(fragment.hostActivity, intent, params);
        } else {
            CommonUtils.startNewsDetail(fragment.getContext(), entity);
        }
    }
}
