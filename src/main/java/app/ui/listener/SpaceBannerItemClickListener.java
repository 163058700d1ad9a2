/*
 * Opens the news item behind a tapped slide of the space banner. The slide position indexes the
 * banner's posts. A post whose poster has a link is reported to the login helper first, and the
 * detail screen then opens from the banner view's context.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.drabetro.client.data.model.BannerEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.view.SpaceBannerView;
import com.stx.xhb.androidx.XBanner;

import app.util.CommonUtils;
import d.b.a.LoginHelper;

import java.util.List;
import java.util.Objects;

public final class SpaceBannerItemClickListener implements XBanner.OnItemClickListener {
    public final SpaceBannerView view;

    public final BannerEntity banner;

    @Override
    public final void onItemClick(XBanner banner, Object model, View view, int position) {
        FrameLayout bannerView = this.view;
        BannerEntity bannerEntity = this.banner;
        Objects.requireNonNull(bannerView);
        // Nothing happens when the banner or its post list is null.
        if (bannerEntity != null) {
            List<NewsItemEntity> posts = bannerEntity.posts;
            if (posts != null) {
                // The position must lie inside the post list, or get throws
                // IndexOutOfBoundsException.
                NewsItemEntity entity = posts.get(position);
                Poster poster = entity.poster;
                if (poster != null) {
                    // A poster without a link is not clickable.
                    if (TextUtils.isEmpty(poster.url)) {
                        return;
                    }
                    // Posts without a poster skip this call and still open the detail screen.
                    LoginHelper.onPosterClick(entity);
                }
                CommonUtils.startNewsDetail(bannerView.getContext(), entity);
            }
        }
    }

    public SpaceBannerItemClickListener(SpaceBannerView view, BannerEntity banner) {
        this.view = view;
        this.banner = banner;
    }
}
