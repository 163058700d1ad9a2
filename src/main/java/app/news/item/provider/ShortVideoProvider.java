/*
 * Binds a horizontal short-video strip (view type 12) made of an optional title icon, a title, the
 * posts list handed to HorizontalShortVideoView, and a More button. The constructor registers
 * rlMore for child clicks. onChildClick routes that tap by slipType, either opening an H5 detail
 * page or posting a MenuEntity on the default EventBus.
 */
package app.news.item.provider;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.HorizontalShortVideoView;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;

public class ShortVideoProvider extends BaseItemProvider {

    public ShortVideoProvider() {
        addChildClickViewIds(R.id.rlMore);
    }

    @Override
    public int getItemViewType() {
        return 12;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_short_video;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object obj) {
        NewsItemEntity newsItemEntity = (NewsItemEntity) obj;
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivSlideIcon);
        // A missing component yields an empty URL, which hides the icon instead of loading it.
        String url = newsItemEntity.component != null ? newsItemEntity.component.icon : "";
        if (!TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(url).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tvTitle, newsItemEntity.title);
        FontUtils.setDefaultTextIcon(getContext(), (TextView) baseViewHolder.getView(R.id.tvMoreIcon), R.color.tertiaryText, R.string.txt_icon_right);
        HorizontalShortVideoView horizontalShortVideoView = (HorizontalShortVideoView) baseViewHolder.getView(R.id.videoHorizontal);
        // extra is read without a null check, so every item reaching this provider needs it set.
        horizontalShortVideoView.bindData(newsItemEntity.extra.posts);
        ViewUtils.setBackground(getContext(), baseViewHolder.getView(R.id.llShortVideo), 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        // slipType 0 hides the More button; any other value shows it, including values
        // onChildClick does not act on.
        if (newsItemEntity.slipType == 0) {
            baseViewHolder.setGone(R.id.rlMore, true);
        } else {
            baseViewHolder.setVisible(R.id.rlMore, true);
        }
        // Both gap lines are hidden for every item of this type.
        baseViewHolder.setGone(R.id.topGapLine, true);
        baseViewHolder.setGone(R.id.bottomGapLine, true);
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder baseViewHolder, @NonNull View view, Object obj, int i) {
        NewsItemEntity newsItemEntity = (NewsItemEntity) obj;
        DetailParams detailParams = new DetailParams(null, newsItemEntity.slipUrl);
        int slipType = newsItemEntity.slipType;
        // slipType 5, 11 or 12 opens slipUrl as a detail page, and 1 posts a MenuEntity carrying
        // slipUrl. Every other value, including 0, does nothing.
        if (5 != slipType && 11 != slipType && 12 != slipType) {
            if (1 == slipType) {
                EventBus.getDefault().post(new MenuEntity(newsItemEntity.slipUrl, null));
            }
        } else {
            // web link: open as an H5 page without title bar
            detailParams.contentType = "h5";
            detailParams.hideTitle = true;
            ActivityUtils.startDetailActivity(getContext(), new Intent(), detailParams);
        }
    }
}
