/*
 * Handles the server reply to a vote on one news item. On code 0 it replaces the item's vote with
 * a VoteEntity built from the data object. It then tells the listener, passing the position
 * captured at construction. A null result or non-zero code is ignored, and exceptions are only
 * printed.
 */
package app.news;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VoteEntity;

import app.api.VoteService;

public final class VoteResultCallback implements VoteService.VoteListener {
    public final NewsItemEntity item;
    public final VoteSubmitter.VoteListener listener;
    public final int position;

    public VoteResultCallback(NewsItemEntity newsItemEntity, VoteSubmitter.VoteListener voteListener, int i2) {
        this.item = newsItemEntity;
        this.listener = voteListener;
        this.position = i2;
    }

    @Override
    public final void onResult(String str) {
        NewsItemEntity newsItemEntity = this.item;
        VoteSubmitter.VoteListener voteListener = this.listener;
        int i2 = this.position;
        try {
            JSONObject parseObject = JSON.parseObject(str);
            if (parseObject != null && parseObject.getIntValue("code") == 0) {
                // The item is changed in place, so the listener receives the same object this
                // callback was created with.
                newsItemEntity.vote = VoteEntity.createVoteEntityFromJson(parseObject.getJSONObject("data"));
                voteListener.onVoted(i2, newsItemEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
