/*
 * Renders view type 11 as a titled card whose posts scroll sideways in a HorizontalSlideView.
 * convert shows the optional icon, sets the title and the right-arrow icon text, and hands
 * extra.posts to the slide view. It shows rlMore only for a non-zero slipType and hides both gap
 * lines. The constructor registers rlMore for child clicks, and onChildClick routes those taps
 * through slipType.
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
import com.drabetro.client.view.HorizontalSlideView;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;

public class HorizontalSlideProvider extends BaseItemProvider {

    public HorizontalSlideProvider() {
        // Registering rlMore is what makes the adapter deliver its taps to onChildClick.
        addChildClickViewIds(R.id.rlMore);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_horizontal_slide;
    }

    @Override
    public int getItemViewType() {
        // This type must match the value the adapter maps horizontal-slide items to.
        return 11;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data) {
        NewsItemEntity entity = (NewsItemEntity) data;

        ImageView ivSlideIcon = helper.getView(R.id.ivSlideIcon);

        String iconUrl = "";
        if (null != entity.component) {
            iconUrl = entity.component.icon;
        }
        // Unlike the grid card, an empty or missing icon URL hides the image instead of loading
        // nothing into it.
        if (TextUtils.isEmpty(iconUrl)) {
            ivSlideIcon.setVisibility(View.GONE);
        } else {
            ivSlideIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(iconUrl).into(ivSlideIcon);
        }


        helper.setText(R.id.tvTitle, entity.title);

        TextView tvMoreIcon = helper.getView(R.id.tvMoreIcon);
        FontUtils.setDefaultTextIcon(getContext(), tvMoreIcon, R.color.tertiaryText, R.string.txt_icon_right);

        HorizontalSlideView slideView = helper.getView(R.id.slideView);
        // The slide view binds the posts list itself, and this line reads extra without checking
        // it for null.
        slideView.bindData(entity.extra.posts);

        // This uses the same rule as the grid card: slipType 0 hides the entry, and any other
        // value shows it.
        if (0 == entity.slipType) {
            helper.setGone(R.id.rlMore, true);
        } else {
            helper.setVisible(R.id.rlMore, true);
        }

        ViewUtils.setBackground(getContext(), helper.getView(R.id.llHorizontal), 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);

        // Both gap lines are hidden on every bind, whatever the content.
        helper.setGone(R.id.topGapLine, true);
        helper.setGone(R.id.bottomGapLine, true);
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, Object data, int position) {
        // Same slipType dispatch as GridNewsProvider: 5, 11 or 12 open an h5 detail, 1 passes a
        // MenuEntity to EventBus.getDefault().post, and others do nothing.
        NewsItemEntity entity = (NewsItemEntity) data;
        DetailParams params = new DetailParams(null, entity.slipUrl);
        int slipType =entity.slipType;
        if (5 == slipType || 11 == slipType || 12 == slipType) {
            params.contentType = "h5";
            params.hideTitle = true;
            ActivityUtils.startDetailActivity(getContext(), new Intent(), params);
        } else if (1 == slipType) {
            MenuEntity menuEntity = new MenuEntity(entity.slipUrl, null);
            EventBus.getDefault().post(menuEntity);
        }
    }
}
