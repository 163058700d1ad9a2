/*
 * Renders view type 24 by setting a background on the NewsModuleView and passing it the entity to
 * bind. All other layout and content handling belongs to the view.
 */
package app.news.item.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.NewsModuleView;
import com.lorsatec.www.R;

public class NewsModuleProvider extends BaseItemProvider {

    @Override
    public int getItemViewType() {
        // This type must match the value the adapter maps these module items to, or they never
        // reach this provider.
        return 24;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_module_provider;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data) {
        NewsItemEntity entity = (NewsItemEntity) data;
        NewsModuleView moduleView = helper.getView(R.id.newsModuleView);
        ViewUtils.setBackground(getContext(), moduleView, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        moduleView.bindData(entity);
    }
}
