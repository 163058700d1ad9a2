/*
 * Binds a three-picture news item (view type 16). The ThreePicItemView gets the shared background
 * style and receives the whole entity through bindData.
 */
package app.news.item.provider;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.ThreePicItemView;
import com.lorsatec.www.R;

public class ThreePicProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return 16;
    }

    @Override
    public int getLayoutId() {
        return R.layout.three_pic_provider;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object obj) {
        NewsItemEntity newsItemEntity = (NewsItemEntity) obj;
        ThreePicItemView threePicItemView = (ThreePicItemView) baseViewHolder.getView(R.id.threePicItemView);
        ViewUtils.setBackground(getContext(), threePicItemView, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        // All field binding is left to the view; this provider only supplies the layout, the
        // background and the entity.
        threePicItemView.bindData(newsItemEntity);
    }

    /**
     * Only delegates, so the holder comes unchanged from the base provider, which inflates the
     * layout from getLayoutId.
     */
    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return super.onCreateViewHolder(viewGroup, i);
    }
}
