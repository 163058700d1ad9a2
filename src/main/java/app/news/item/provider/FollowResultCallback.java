/*
 * Handles the server reply to a follow or unfollow request started from a topic card in
 * TopicProvider. The constructor captures the provider, the item, its follow state before the
 * request and its adapter position. onResult parses the JSON reply. On success it flips the item's
 * follow flag, rebinds that adapter row and posts an AttentionEvent with the user id and new state
 * on the default EventBus. Any nonzero code ends in a toast of the server message.
 */
package app.news.item.provider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.utils.CustomToastUtils;

import app.api.CollectionService;
import org.greenrobot.eventbus.EventBus;

public final class FollowResultCallback implements CollectionService.ResultCallback {

    public final TopicProvider provider;

    public final NewsItemEntity item;

    public final boolean wasFollowing;

    public final int position;

    public FollowResultCallback(TopicProvider topicProvider, NewsItemEntity newsItemEntity, boolean wasFollowing, int position) {
        this.provider = topicProvider;
        this.item = newsItemEntity;
        this.wasFollowing = wasFollowing;
        this.position = position;
    }

    @Override
    public final void onResult(String result) {
        TopicProvider topicProvider = this.provider;
        NewsItemEntity newsItemEntity = this.item;
        boolean wasFollowing = this.wasFollowing;
        int position = this.position;
        // Starts at -1 so a reply that fails to parse still counts as nonzero and reaches the
        // toast below, with message left null.
        int code = -1;
        String message = null;
        try {
            JSONObject json = JSON.parseObject(result);
            code = json.getIntValue("code");
            message = json.getString("message");
            // Code 20029 also flips the state, but since it is not 0 its message is toasted as
            // well.
            if (code == 0 || 20029 == code) {
                // Negates the state captured when the request was made, not the live flag, so the
                // result is the opposite of what the user saw when tapping.
                newsItemEntity.isFollow = !wasFollowing;
                topicProvider.getAdapter().setData(position, newsItemEntity);
                topicProvider.getAdapter().notifyItemChanged(position);
                EventBus.getDefault().post(new AttentionEvent(newsItemEntity.mpUserId, newsItemEntity.isFollow));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (code != 0) {
            CustomToastUtils.show(topicProvider.getContext(), message);
        }
    }
}
