/*
 * Receives the server's reply to a follow or unfollow request for a news item and updates the item
 * view unless that view has been destroyed. The reply is parsed with fastjson. The item's follow
 * flag is flipped from the value captured at request time. Any non-zero code shows the reply's
 * message as a toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.view.BaseNewsItemView;

import app.api.CollectionService;

public final class FollowResultCallback implements CollectionService.ResultCallback {
    public final BaseNewsItemView view;

    public final NewsItemEntity item;

    public final boolean following;

    @Override
    public final void onResult(String result) {
        BaseNewsItemView view = this.view;
        NewsItemEntity item = this.item;
        boolean following = this.following;
        // A destroyed view ignores the reply entirely, including the toast.
        if (!view.destroyed) {
            int code = -1;
            String message = null;
            try {
                JSONObject object = JSON.parseObject(result);
                code = object.getIntValue("code");
                message = object.getString("message");
                // Code 20029 flips the follow state just like success.
                if (code == 0 || 20029 == code) {
                    item.isFollow = !following;
                    view.followResult(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after parsing even when parsing fails. An unparsable reply leaves code at -1,
            // so a toast still shows with whatever message was read, possibly null. Code 20029
            // also shows a toast even though it flips the state.
            if (code != 0) {
                CustomToastUtils.show(view.getContext(), message);
            }
        }
    }

    public FollowResultCallback(BaseNewsItemView view, NewsItemEntity item, boolean following) {
        this.view = view;
        this.item = item;
        this.following = following;
    }
}
