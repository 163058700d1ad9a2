/*
 * Opens a detail screen when a row of the GarriVia list is tapped, reading the tapped entity from
 * the fragment's adapter. A short video ("svideo") opens the blog video detail page, which gets
 * every short video in the list plus the tapped one. Any other content type opens the news detail
 * page. Taps that Util.isFastClick reports are ignored.
 */
package app.garrivia.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.garrivia.GarriViaListFragment;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.video.utils.Util;

import app.util.CommonUtils;

import java.util.ArrayList;

public final class GarriViaItemClickListener implements OnItemClickListener {
    public final GarriViaListFragment fragment;

    public GarriViaItemClickListener(GarriViaListFragment garriViaListFragment) {
        this.fragment = garriViaListFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GarriViaListFragment fragment = this.fragment;
        // Repeated quick taps are dropped here, so at most one detail screen starts per burst.
        if (!Util.isFastClick()) {
            // The adapter is raw, so each item is cast to NewsItemEntity; i indexes the adapter's
            // data list directly.
            NewsItemEntity entity = (NewsItemEntity) fragment.adapter.getData().get(i);
            if ("svideo".equals(entity.contentType)) {
                // collect every short video in the list so the detail page can page through them
                ArrayList<NewsItemEntity> list = new ArrayList<>();
                // Adapter order is kept, so with four rows where rows 1 and 3 are short videos,
                // the list holds rows 1 and 3 in that order.
                for (int index = 0; index < fragment.adapter.getData().size(); index++) {
                    if ("svideo".equals(((NewsItemEntity) fragment.adapter.getData().get(index)).contentType)) {
                        list.add((NewsItemEntity) fragment.adapter.getData().get(index));
                    }
                }
                // The tapped entity is passed beside the list, so the detail page can tell which
                // of the collected videos to show first.
                ActivityUtils.openBlogVideoDetail(fragment.hostActivity, new Intent(), VideoParams.createParams(list, entity));
            } else {
                CommonUtils.startNewsDetail(fragment.getContext(), entity);
            }
        }
    }
}
