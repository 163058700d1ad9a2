/*
 * Handles clicks on a special-topic banner: the clicked page index selects the matching post in
 * entity.extra.posts, which is handed to ActivityUtils.startDetailActivity with the provider's
 * context. The index must fall within the posts list.
 */
package app.news.item.provider;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ActivityUtils;
import com.stx.xhb.androidx.XBanner;

public final class BannerItemClickListener implements XBanner.OnItemClickListener {
    public final BannerSpecialProvider provider;
    public final NewsItemEntity entity;

    @Override
    public final void onItemClick(XBanner banner, Object o, View view, int position) {
        ActivityUtils.startDetailActivity(this.provider.getContext(), new Intent(), this.entity.extra.posts.get(position));
    }

    public BannerItemClickListener(BannerSpecialProvider provider, NewsItemEntity entity) {
        this.provider = provider;
        this.entity = entity;
    }
}
