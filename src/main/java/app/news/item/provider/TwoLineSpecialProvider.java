/*
 * Renders a titled block of stacked rows, one TwoLineSpecialItemView per post in the entity's
 * extra list, under a header icon and an optional "more" button. Its slip fields drive both
 * whether "more" is shown and where a tap on it leads. Tapping "more" either posts a MenuEntity on
 * the default EventBus to switch menus, or opens the detail screen as an untitled h5 page,
 * depending on slipType.
 */
package app.news.item.provider;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.TwoLineSpecialItemView;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class TwoLineSpecialProvider extends BaseItemProvider {

    public TwoLineSpecialProvider() {
        // Registering tvMore here is what routes its taps to onChildClick below.
        addChildClickViewIds(R.id.tvMore);
    }

    @Override
    public int getLayoutId() {
        return R.layout.two_line_special_view;
    }

    @Override
    public int getItemViewType() {
        return 15;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data) {
        NewsItemEntity entity = (NewsItemEntity) data;
        TextView tvMore = helper.getView(R.id.tvMore);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        //设置更多按钮的背景色
        ViewUtils.setBackground(getContext(), tvMore, 0, R.color.secondBackground,
                R.color.secondBackground, 4, 0);
        //设置头部icon
        String iconUrl;
        // Without a component the icon load gets an empty URL instead of reading a field off null.
        if (entity.component != null) {
            iconUrl = entity.component.icon;
        } else {
            iconUrl = "";
        }
        // RESOURCE caches the decoded result on disk rather than the original download.
        Glide.with(getContext()).load(iconUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivIcon);
        //判断是否需要显示更多
        if (entity.slipType == 0) {
            helper.setGone(R.id.tvMore, true);
        } else {
            helper.setVisible(R.id.tvMore, true);
        }
        ViewUtils.setBackground(getContext(), helper.getView(R.id.llTwoLineSpecial),
                0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        helper.setText(R.id.tvTitle, entity.title);
        LinearLayout llContent = helper.getView(R.id.llContent);
        // Holders are recycled, so rows from the previously bound entity must be cleared before
        // new ones are added.
        llContent.removeAllViews();
        //填充内容
        if (entity.extra != null) {
            List<NewsItemEntity> posts = entity.extra.posts;
            if (posts != null) {
                // There is no cap, so every post adds one row.
                for (int i = 0; i < posts.size(); i++) {
                    TwoLineSpecialItemView itemView = new TwoLineSpecialItemView(getContext());
                    itemView.bindData(posts.get(i));
                    llContent.addView(itemView);
                }
                //隐藏上下间隔线
                helper.setGone(R.id.topGapLine, true);
                helper.setGone(R.id.bottomGapLine, true);
            }
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, Object data, int position) {
        //跳转菜单或者详情
        NewsItemEntity entity = (NewsItemEntity) data;
        // Built before the switch but used only by the h5 branch, with slipUrl as its URL.
        DetailParams params = new DetailParams(null, entity.slipUrl);
        switch (entity.slipType) {
            case 1:
                //通知切换菜单
                org.greenrobot.eventbus.EventBus.getDefault().post(new MenuEntity(entity.slipUrl, null));
                break;
            // Types 5, 11 and 12 all open slipUrl in the detail screen as an h5 page with its
            // title bar hidden.
            case 5:
            case 11:
            case 12:
                params.contentType = "h5";
                params.hideTitle = true;
                ActivityUtils.startDetailActivity(getContext(), new Intent(), params);
                break;
            default:
                break;
        }
    }
}
