/*
 * Handles the server reply to a PK vote. It parses the JSON and, on code 0, merges the returned
 * vote into the item and resets the row at the stored position so VotePkProvider draws it again.
 * Non-zero codes leave the row unchanged, and any parse or access failure is caught and only
 * printed.
 */
package app.news.item.provider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VoteEntity;
import com.drabetro.client.data.model.VoteItemEntity;

import app.api.VoteService;

import java.util.List;

public final class VoteResultCallback implements VoteService.VoteListener {
    public final VotePkProvider provider;
    public final NewsItemEntity entity;
    public final int position;

    @Override
    public final void onResult(String result) {
        try {
            JSONObject object = JSON.parseObject(result);
            if (object.getIntValue("code") == 0) {
                VoteEntity newVote = VoteEntity.createVoteEntityFromJson(object.getJSONObject("data"));
                VoteEntity originVote = this.entity.vote;
                if (newVote != null) {
                    List<VoteItemEntity> originItems = originVote.items;
                    List<VoteItemEntity> newItems = newVote.items;
                    // The returned options get the existing titles copied by index, so the names
                    // shown before the vote stay. If the option count differs, or the data could
                    // not become a VoteEntity, the original vote is kept.
                    if (originItems.size() == newItems.size()) {
                        for (int i = 0; i < originItems.size(); i++) {
                            newItems.get(i).title = originItems.get(i).title;
                        }
                    } else {
                        newVote = originVote;
                    }
                } else {
                    newVote = originVote;
                }
                this.entity.vote = newVote;
                // setData replaces the item at this position, so the row is drawn again from the
                // stored vote with its counts and hadVoted state.
                this.provider.getAdapter().setData(this.position, this.entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VoteResultCallback(VotePkProvider provider, NewsItemEntity entity, int position) {
        this.provider = provider;
        this.entity = entity;
        this.position = position;
    }
}
