/*
 * Handles the reply to a follow toggle from a VideoNewsProvider row. It parses the JSON, and for
 * code 0 or 20029 it sets isFollow to the opposite of the state captured at request time and
 * refreshes that adapter position. Unlike the other follow callbacks, it posts no AttentionEvent.
 */
package app.news.item.provider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.CustomToastUtils;

import app.api.CollectionService;

public final class TaskFollowCallback implements CollectionService.ResultCallback {

    public final VideoNewsProvider provider;

    public final NewsItemEntity item;

    public final boolean wasFollowing;

    public final int position;

    public TaskFollowCallback(VideoNewsProvider videoNewsProvider, NewsItemEntity newsItemEntity, boolean wasFollowing, int position) {
        this.provider = videoNewsProvider;
        this.item = newsItemEntity;
        this.wasFollowing = wasFollowing;
        this.position = position;
    }

    @Override
    public final void onResult(String result) {
        VideoNewsProvider videoNewsProvider = this.provider;
        NewsItemEntity newsItemEntity = this.item;
        boolean wasFollowing = this.wasFollowing;
        int position = this.position;
        // Stays -1 when parsing throws, which routes the failure to the toast with no message
        // read.
        int code = -1;
        String message = null;
        try {
            JSONObject json = JSON.parseObject(result);
            code = json.getIntValue("code");
            message = json.getString("message");
            // 20029 updates the row like success, yet its message is still toasted below.
            if (code == 0 || 20029 == code) {
                newsItemEntity.isFollow = !wasFollowing;
                // setData followed by notifyItemChanged replaces the stored item and rebinds just
                // that row.
                videoNewsProvider.getAdapter().setData(position, newsItemEntity);
                videoNewsProvider.getAdapter().notifyItemChanged(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (code != 0) {
            CustomToastUtils.show(videoNewsProvider.getContext(), message);
        }
    }
}
