/*
 * Handles the server's reply to a vote. Only a reply whose code is 0 changes anything. Its data is
 * parsed into a new VoteEntity, which takes the old option titles by index, or is replaced by the
 * old vote when parsing gives null or the option counts differ. The result is stored on the entity
 * and re-set in the adapter at the given position so the card rebinds. Any exception while parsing
 * or updating is printed and swallowed.
 */
package app.news.item.provider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VoteEntity;
import com.drabetro.client.data.model.VoteItemEntity;

import app.api.VoteService;

import java.util.List;

/**
 * description: 投票结果
 */
public final class VoteResultHandler implements VoteService.VoteListener {
    public final int position;
    public final NewsItemEntity entity;
    public final VoteNewsProvider provider;

    @Override
    public final void onResult(String str) {
        BaseItemProvider baseItemProvider = provider;
        NewsItemEntity newsItemEntity = entity;
        int position = this.position;
        try {
            JSONObject jSONObject = JSON.parseObject(str);
            // A non-zero code leaves the card as it was.
            if (jSONObject.getIntValue("code") == 0) {
                VoteEntity voteEntity = VoteEntity.createVoteEntityFromJson(jSONObject.getJSONObject("data"));
                VoteEntity entity = newsItemEntity.vote;
                if (voteEntity != null) {
                    List<VoteItemEntity> oldItems = entity.items;
                    List<VoteItemEntity> newItems = voteEntity.items;
                    // When the option counts differ the titles cannot be paired by index, so the
                    // old vote is kept unchanged.
                    if (oldItems.size() != newItems.size()) {
                        voteEntity = entity;
                    } else {
                        for (int i = 0; i < oldItems.size(); i++) {
                            VoteItemEntity oldItem = oldItems.get(i);
                            VoteItemEntity newItem = newItems.get(i);
                            // Titles are copied from the old items, matched by index, onto the
                            // freshly parsed ones.
                            newItem.title = oldItem.title;
                        }
                    }
                } else {
                    voteEntity = entity;
                }
                newsItemEntity.vote = voteEntity;
                // Re-setting the item makes the adapter rebind it, so convert redraws the card in
                // its voted state.
                baseItemProvider.getAdapter().setData(position, newsItemEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VoteResultHandler(VoteNewsProvider voteNewsProvider, NewsItemEntity newsItemEntity, int i) {
        this.provider = voteNewsProvider;
        this.entity = newsItemEntity;
        this.position = i;
    }
}
