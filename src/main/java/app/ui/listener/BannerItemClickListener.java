/*
 * Opens the news item behind a tapped banner slide. The slide position indexes the banner's post
 * list, and a post carrying a poster is first passed to the login helper. The detail screen then
 * starts from the banner view's context.
 */
package app.ui.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.drabetro.client.data.model.BannerEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.view.BannerView;
import com.stx.xhb.androidx.XBanner;

import app.util.CommonUtils;
import d.b.a.LoginHelper;

import java.util.List;
import java.util.Objects;

public final class BannerItemClickListener implements XBanner.OnItemClickListener {
    public final BannerView view;

    public final BannerEntity banner;

    @Override
    public final void onItemClick(XBanner banner, Object model, View view, int position) {
        FrameLayout bannerView = this.view;
        BannerEntity bannerEntity = this.banner;
        Objects.requireNonNull(bannerView);
        // A missing banner or a missing post list makes the tap a no-op.
        if (bannerEntity != null) {
            List<NewsItemEntity> posts = bannerEntity.posts;
            if (posts != null) {
                // Assumes the slide position lies within the post list; otherwise get throws
                // IndexOutOfBoundsException.
                NewsItemEntity entity = posts.get(position);
                if (entity.poster != null) {
                    LoginHelper.onPosterClick(entity);
                }
                CommonUtils.startNewsDetail(bannerView.getContext(), entity);
            }
        }
    }

    public BannerItemClickListener(BannerView view, BannerEntity banner) {
        this.view = view;
        this.banner = banner;
    }
}
