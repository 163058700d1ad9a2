/*
 * Hands the tapped recommendation to the activity utility together with a fresh intent.
 */
package app.videodetail.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;
import com.drabetro.client.utils.ActivityUtils;

// 推荐内容列表的点击事件，点击后跳转到详情
public final class RecommendItemClickListener implements OnItemClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        VideoDetailActivity activity = this.activity;
        // The adapter item at position i is cast to NewsItemEntity, so every entry in the hot
        // recommendation adapter must be of that type.
        ActivityUtils.startDetailActivity(activity.activity, new Intent(), (NewsItemEntity) activity.hotRecommendAdapter.getItem(i));
    }

    public RecommendItemClickListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
