/*
 * Provides adapter rows for view type 29 using reporter_recommend_view. It binds a component icon,
 * the item title and a reporter recommendation strip, then styles the horizontal container.
 */
package app.news.item.provider;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.ReporterRecommendView;
import com.lorsatec.www.R;

public class ComponentProvider extends BaseItemProvider {

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object rawItem) {
        NewsItemEntity data = (NewsItemEntity) rawItem;
        ImageView ivSlideIcon = helper.getView(R.id.ivSlideIcon);

        // Without a component the URL is empty. icon_component is both the placeholder and the
        // error image, so the default icon shows while loading and whenever loading fails.
        String iconUrl = data.component != null ? data.component.icon : "";
        com.bumptech.glide.Glide.with(getContext()).load(iconUrl).placeholder(R.mipmap.icon_component).error(R.mipmap.icon_component)
                .into(ivSlideIcon);

        helper.setText(R.id.tvTitle, data.title);

        ReporterRecommendView view = helper.getView(R.id.reporterRecommendView);
        // Both branches set visibility because row views are recycled; a null reporterList hides
        // the strip instead of showing an earlier item's reporters.
        if(data.reporterList != null){
            view.setVisibility(View.VISIBLE);
            view.bindData(data.reporterList);
        } else {
            view.setVisibility(View.GONE);
        }

        View llHorizontal = helper.getView(R.id.llHorizontal);
        ViewUtils.setBackground(getContext(), llHorizontal, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
    }

    @Override
    public int getItemViewType() {
        return 29;
    }

    @Override
    public int getLayoutId() {
        return R.layout.reporter_recommend_view;
    }
}
