/*
 * Renders a service entry list (view type 25) as a paged XBanner. convert splits the item's
 * navList into pages of five and wraps each slice in a fresh NewsItemEntity inside a BannerInfo.
 * The same page list is then given to XBanner as data, to ServiceBannerPageBinder for drawing and
 * to ServiceBannerItemClickListener for clicks. Items with a null or empty navList get no binding
 * at all.
 */
package app.news.item.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BannerInfo;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.ServiceInfoEntity;
import com.drabetro.client.utils.ViewUtils;
import com.lorsatec.www.R;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class ServiceBannerProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return 25;
    }

    @Override
    public int getLayoutId() {
        return R.layout.service_item_provider_view;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object obj) {
        List<ServiceInfoEntity> navList;
        List<ServiceInfoEntity> currentNavList;
        NewsItemEntity newsItemEntity = (NewsItemEntity) obj;
        // A null item or an empty navList skips all binding, including the background.
        if (newsItemEntity != null && (navList = newsItemEntity.navList) != null && navList.size() != 0) {
            XBanner xBanner = (XBanner) baseViewHolder.getView(R.id.xBannerView);
            ViewUtils.setBackground(getContext(), xBanner, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
            ArrayList pages = null;
            if (!(newsItemEntity == null || (currentNavList = newsItemEntity.navList) == null || currentNavList.size() == 0)) {
                List<ServiceInfoEntity> services = newsItemEntity.navList;
                int size = services.size();
                // five service entries per banner page
                int pageCount;
                // Ceiling division: 12 services give 12 / 5 + 1 = 3 pages, and 10 give exactly 2.
                if (size % 5 == 0) {
                    pageCount = services.size() / 5;
                } else {
                    pageCount = (services.size() / 5) + 1;
                }
                ArrayList pageList = new ArrayList();
                for (int page = 0; page < pageCount; page++) {
                    int start = page * 5;
                    NewsItemEntity pageEntity = new NewsItemEntity();
                    // The last page takes whatever remains: with 12 services, page 2 starts at 10
                    // and gets indices 10 and 11. subList returns views backed by navList, not
                    // copies.
                    if (start + 5 >= services.size()) {
                        pageEntity.navList = services.subList(start, services.size());
                    } else {
                        pageEntity.navList = services.subList(start, start + 5);
                    }
                    pageList.add(new BannerInfo(pageEntity));
                }
                pages = pageList;
            }
            xBanner.setBannerData(R.layout.banner_service_item_view, pages);
            // Nested scrolling is turned off on the banner's pager so it does not join the
            // enclosing list's nested scroll.
            xBanner.getViewPager().setNestedScrollingEnabled(false);
            // The binder and the click listener index into the same pages list that was set as
            // banner data, so their positions line up with the pages.
            xBanner.loadImage(new ServiceBannerPageBinder(pages));
            xBanner.setOnItemClickListener(new ServiceBannerItemClickListener(this, pages));
        }
    }
}
