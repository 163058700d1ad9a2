/*
 * Holds the provider and the banner's page list. A tap looks up the page at the tapped position
 * and casts it to BannerInfo. It then starts the detail screen for that page's newsItem, using the
 * provider's context and a new Intent.
 */
package app.news.item.provider;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.data.model.BannerInfo;
import com.drabetro.client.utils.ActivityUtils;
import com.stx.xhb.androidx.XBanner;

import java.util.List;

/**
 * Opens the detail screen for the tapped banner page. Position indexes the same page list the
 * banner was given, so the two must stay in step.
 */
public final class ServiceBannerItemClickListener implements XBanner.OnItemClickListener {

    public final ServiceBannerProvider provider;

    public final List pages;

    public ServiceBannerItemClickListener(ServiceBannerProvider serviceBannerProvider, List list) {
        this.provider = serviceBannerProvider;
        this.pages = list;
    }

    @Override
    public final void onItemClick(XBanner xBanner, Object obj, View view, int position) {
        // A position outside the list makes get throw, and a page that is not a BannerInfo throws
        // ClassCastException.
        ActivityUtils.startDetailActivity(this.provider.getContext(), new Intent(), ((BannerInfo) this.pages.get(position)).newsItem);
    }
}
