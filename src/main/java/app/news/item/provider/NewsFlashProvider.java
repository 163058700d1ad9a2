/*
 * Renders view type 22 by setting a background on the NewsFlashView and passing it the entity to
 * bind. All other layout and content handling belongs to the view.
 */
package app.news.item.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.NewsFlashView;
import com.lorsatec.www.R;

public class NewsFlashProvider extends BaseItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.news_flash_provider;
    }

    @Override
    public int getItemViewType() {
        // This type must match the value the adapter maps these flash items to, or they never
        // reach this provider.
        return 22;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data) {
        NewsItemEntity entity = (NewsItemEntity) data;
        NewsFlashView newsFlashView = helper.getView(R.id.newsFlashView);
        ViewUtils.setBackground(getContext(), newsFlashView, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        newsFlashView.bindData(entity);
    }
}
