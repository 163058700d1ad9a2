/*
 * Binds a topic card (view type 20) through TopicItemView and handles taps on its attention
 * button. A logged-out user is sent to login. Otherwise CollectionService.followUser is called
 * with the current follow state, and FollowResultCallback later flips the state and refreshes this
 * row at the tapped position.
 */
package app.news.item.provider;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.TopicItemView;
import com.lorsatec.www.R;

import app.api.CollectionService;
import d.b.a.LoginHelper;

public class TopicProvider extends BaseItemProvider {

    public TopicProvider() {
        // Registers tvAttention so that taps on it reach onChildClick.
        addChildClickViewIds(R.id.tvAttention);
    }

    @Override
    public int getItemViewType() {
        return 20;
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_item_provider;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object obj) {
        NewsItemEntity newsItemEntity = (NewsItemEntity) obj;
        TopicItemView topicItemView = (TopicItemView) baseViewHolder.getView(R.id.topicItemView);
        ViewUtils.setBackground(getContext(), topicItemView, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        topicItemView.bindData(newsItemEntity);
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder baseViewHolder, @NonNull View view, Object obj, int position) {
        NewsItemEntity newsItemEntity = (NewsItemEntity) obj;
        // The base handler runs first for every child click, before the attention check.
        super.onChildClick(baseViewHolder, view, newsItemEntity, position);
        if (view.getId() == R.id.tvAttention) {
            if (!AccountUtils.isLogin(getContext())) {
                LoginHelper.startLogin(getContext());
            } else {
                // The state is captured now and sent as 1 or 0. The callback negates this captured
                // value rather than rereading the item.
                boolean following = newsItemEntity.isFollow;
                CollectionService.getInstance(getContext()).followUser("", following ? 1 : 0, newsItemEntity.mpUserId, new FollowResultCallback(this, newsItemEntity, following, position));
            }
        }
    }
}
