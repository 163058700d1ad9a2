/*
 * Binds one page of the service banner. XBanner calls loadBanner with a page index, and the page's
 * ServiceItemView receives the NewsItemEntity at that index in the list built by
 * ServiceBannerProvider, whose navList holds up to five services.
 */
package app.news.item.provider;

import android.view.View;

import com.drabetro.client.data.model.BannerInfo;
import com.drabetro.client.view.ServiceItemView;
import com.lorsatec.www.R;
import com.stx.xhb.androidx.XBanner;

import java.util.List;

public final class ServiceBannerPageBinder implements XBanner.XBannerAdapter {

    public final List pages;

    public ServiceBannerPageBinder(List list) {
        this.pages = list;
    }

    @Override
    public final void loadBanner(XBanner xBanner, Object obj, View view, int position) {
        ((ServiceItemView) view.findViewById(R.id.serviceItemView)).bindData(((BannerInfo) this.pages.get(position)).newsItem);
    }
}
