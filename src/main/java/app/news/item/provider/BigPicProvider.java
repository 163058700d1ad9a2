/*
 * Renders list items of view type 0 by delegating to a BigPicItemView. On each bind it sets the
 * view's background, hides the view's thumbnail container, image and shadow, and only then passes
 * the NewsItemEntity to bindData.
 */
package app.news.item.provider;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.BigPicItemView;
import com.lorsatec.www.R;

public class BigPicProvider extends BaseItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.big_pic_provider;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data) {
        // The adapter must route only NewsItemEntity objects to this type; any other object makes
        // this cast throw ClassCastException.
        NewsItemEntity entity = (NewsItemEntity) data;
        BigPicItemView bigPicItemView = helper.getView(R.id.bigPicItemView);
        //设置背景
        ViewUtils.setBackground(getContext(), bigPicItemView, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        // These three views are hidden before bindData runs, so they stay hidden unless the item
        // view's own binding changes them.
        bigPicItemView.findViewById(R.id.rlThumb).setVisibility(View.GONE);
        ImageView ivThumb = bigPicItemView.findViewById(R.id.ivThumb);
        View ivShadow = bigPicItemView.findViewById(R.id.ivShadow);
        ivThumb.setVisibility(View.GONE);
        ivShadow.setVisibility(View.GONE);
        bigPicItemView.bindData(entity);
    }

}
