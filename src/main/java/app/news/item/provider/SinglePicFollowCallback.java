/*
 * Handles the server reply to a follow toggle made from a VerticalPicProvider row. It keeps the
 * provider, the item, the follow state before the request and the adapter position. onResult
 * parses the JSON, and for code 0 or 20029 it flips isFollow, rebinds the row and posts an
 * AttentionEvent with the user id and new state on the default EventBus. Every nonzero code,
 * including a parse failure, shows the server message as a toast.
 */
package app.news.item.provider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.utils.CustomToastUtils;

import app.api.CollectionService;
import org.greenrobot.eventbus.EventBus;

public final class SinglePicFollowCallback implements CollectionService.ResultCallback {

    public final VerticalPicProvider provider;

    public final NewsItemEntity item;

    public final boolean wasFollowing;

    public final int position;

    public SinglePicFollowCallback(VerticalPicProvider verticalPicProvider, NewsItemEntity newsItemEntity, boolean wasFollowing, int position) {
        this.provider = verticalPicProvider;
        this.item = newsItemEntity;
        this.wasFollowing = wasFollowing;
        this.position = position;
    }

    @Override
    public final void onResult(String result) {
        VerticalPicProvider verticalPicProvider = this.provider;
        NewsItemEntity newsItemEntity = this.item;
        boolean wasFollowing = this.wasFollowing;
        int position = this.position;
        // -1 marks a reply with no valid code, so a parse exception still ends in the toast
        // branch.
        int code = -1;
        String message = null;
        try {
            JSONObject json = JSON.parseObject(result);
            code = json.getIntValue("code");
            message = json.getString("message");
            if (code == 0 || 20029 == code) {
                // Negating the captured state rather than the live flag means a repeated reply
                // sets the same value instead of toggling twice.
                newsItemEntity.isFollow = !wasFollowing;
                verticalPicProvider.getAdapter().setData(position, newsItemEntity);
                verticalPicProvider.getAdapter().notifyItemChanged(position);
                EventBus.getDefault().post(new AttentionEvent(newsItemEntity.mpUserId, newsItemEntity.isFollow));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 20029 passes the update above but still toasts here, since only 0 stays silent.
        if (code != 0) {
            CustomToastUtils.show(verticalPicProvider.getContext(), message);
        }
    }
}
