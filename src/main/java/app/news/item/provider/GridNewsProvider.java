/*
 * Renders view type 14 as a titled card holding a two-column grid of news posts. convert loads the
 * card's icon, shows the "more" view only when slipType is non-zero, and rebuilds the grid rows
 * from extra.posts on every bind. The constructor registers tvMore for child clicks, so a tap on
 * it reaches onChildClick. That method then uses slipType and slipUrl to open a detail screen or
 * post an event.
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
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.NewsGridItemView;
import com.lorsatec.www.R;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import org.greenrobot.eventbus.EventBus;

public class GridNewsProvider extends BaseItemProvider {

    public GridNewsProvider() {
        // Without this registration the adapter would not call onChildClick for taps on tvMore.
        addChildClickViewIds(R.id.tvMore);
    }

    @Override
    public int getLayoutId() {
        return R.layout.grid_item_view;
    }

    @Override
    public int getItemViewType() {
        // The adapter's type mapping must yield 14 for grid items, or they are never bound here.
        return 14;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data) {
        NewsItemEntity entity = (NewsItemEntity) data;
        TextView tvMore = helper.getView(R.id.tvMore);
        ImageView ivIcon = helper.getView(R.id.ivIcon);

        ViewUtils.setBackground(getContext(), tvMore, 0, R.color.secondBackground, R.color.secondBackground, 4, 0);

        // When the entity has no component, iconUrl stays empty and Glide is still called with it.
        String iconUrl = "";
        if (null != entity.component) {
            iconUrl = entity.component.icon;
        }
        // RESOURCE caches the decoded image on disk, not the original download.
        Glide.with(getContext()).load(iconUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivIcon);

        ViewUtils.setBackground(getContext(), helper.getView(R.id.llGridItem), 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        // Any non-zero slipType shows "more", although onChildClick acts only on 1, 5, 11 and 12.
        if (0 == entity.slipType) {
            helper.setGone(R.id.tvMore, true);
        } else {
            helper.setVisible(R.id.tvMore, true);
        }

        helper.setText(R.id.tvTitle, entity.title);

        LinearLayout llContent = helper.getView(R.id.llContent);
        // The holder is recycled, so rows from a previous item would pile up without this clear.
        llContent.removeAllViews();

        MenuNewsEntity extra = entity.extra;
        if (null != extra && null != extra.posts) {
            List<NewsItemEntity> posts = extra.posts;

            // two grid items per row
            for (int i = 0; i < posts.size(); i += 2) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                NewsGridItemView newsGridItemView = new NewsGridItemView(getContext());
                newsGridItemView.bindData(posts.get(i), i);

                linearLayout.addView(newsGridItemView);
                if (posts.size() > i + 1) {
                    NewsGridItemView newsGridItemView2 = new NewsGridItemView(getContext());
                    newsGridItemView2.bindData(posts.get(i + 1), i + 1);
                    linearLayout.addView(newsGridItemView2);
                }

                llContent.addView(linearLayout);
            }

            // The gap lines are hidden only when posts exist; otherwise they keep whatever
            // visibility the layout or an earlier bind left.
            helper.setGone(R.id.topGapLine, true);
            helper.setGone(R.id.bottomGapLine, true);
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, Object data, int position) {
        // For slipType 5, 11 or 12, slipUrl opens as an h5 detail with the title hidden. For 1, a
        // MenuEntity built from slipUrl goes to EventBus.getDefault().post. Other values do nothing.
        NewsItemEntity entity = (NewsItemEntity) data;
        // The params are built before the branch and go unused when slipType matches neither case.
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
