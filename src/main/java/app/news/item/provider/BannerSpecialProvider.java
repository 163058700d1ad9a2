/*
 * Binds a carousel-style special item: a rounded background, then an XBanner filled from the
 * entity's bannerInfos with one banner_special_item_view page per entry. Neighbouring pages stay
 * visible at the sides and are scaled while swiping. Page content is bound by a
 * BannerSpecialBinder and page taps go to a BannerItemClickListener, and both get this provider
 * and the same entity.
 */
package app.news.item.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.animation.ScalePageTransformer;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;
import com.stx.xhb.androidx.XBanner;

/**
 * description: 轮播专题
 */
public class BannerSpecialProvider extends BaseItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.banner_special_view;
    }

    @Override
    public int getItemViewType() {
        // View type key under which the multi-item adapter routes entries to this provider.
        return 13;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data) {
        NewsItemEntity entity = (NewsItemEntity) data;
        // Binding stops here when there is no entity, no extra block or no posts, so the banner
        // keeps whatever a recycled holder last showed.
        if (entity == null || entity.extra == null || entity.extra.posts == null || entity.extra.posts.size() == 0) {
            return;
        }
        //设置背景色
        ViewUtils.setBackground(getContext(), helper.getView(R.id.llSpecialContent), 0, R.color.fiveLevelsBackground,
                R.color.fiveLevelsBackground, 10);
        XBanner banner = helper.getView(R.id.xBannerView);
        //设置边距
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_240);
        // The dimension is subtracted from the full screen width and the remainder is split evenly
        // to the two sides. For example, a 1080px screen and a 240px dimension give 840, which is
        // 420px on each side.
        int width = DeviceUtils.getScreenWidth(getContext()) - margin;
        banner.setClipChildrenLeftRightMargin(width / 2, width / 2);
        // Lets the user swipe past the last page back to the first.
        banner.setHandLoop(true);
        banner.setBannerData(R.layout.banner_special_item_view, entity.extra.bannerInfos);
        //不要嵌套侧滑
        banner.getViewPager().setNestedScrollingEnabled(false);
        //设置缩放侧滑
        banner.getViewPager().setPageTransformer(true, new ScalePageTransformer());
        //设置轮播项的数据绑定
        banner.loadImage(new BannerSpecialBinder(this, entity));
        //设置点击事件
        banner.setOnItemClickListener(new BannerItemClickListener(this, entity));
    }
}
