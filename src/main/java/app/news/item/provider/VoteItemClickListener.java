/*
 * Click listener for one option row of a vote card. It holds the card's provider, the vote entity
 * and the option's index. A tap by a logged-out user starts login. Otherwise the chosen option's
 * id is posted through VoteService, with a VoteResultHandler that is told where the card sits in
 * the adapter at the moment of the tap.
 */
package app.news.item.provider;

import android.view.View;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VoteEntity;
import com.drabetro.client.utils.AccountUtils;

import app.api.VoteService;

/**
 * description: 投票点击事件监听
 */
public final class VoteItemClickListener implements View.OnClickListener {
    /**
     * Index into vote.items for the option this row shows, not the row's position in the list.
     */
    public final int itemIndex;
    public final NewsItemEntity entity;
    public final VoteNewsProvider voteNewsProvider;

    @Override
    public final void onClick(View view) {
        VoteNewsProvider provider = voteNewsProvider;
        NewsItemEntity entity = this.entity;
        int position = itemIndex;
        // Looked up at tap time so the result updates the card even if items above it were added
        // or removed since binding.
        int newsPosition = provider.getAdapter().getItemPosition(entity);
        // Without a vote the tap does nothing.
        if (entity.vote != null) {
            if (!AccountUtils.isLogin(provider.getContext())) {
                d.b.a.LoginHelper.startLogin(provider.getContext());
            } else {
                VoteEntity voteEntity = entity.vote;
                String choiceId = voteEntity.items.get(position).id;
                VoteService.VoteListener voteListener = new VoteResultHandler(provider,entity, newsPosition);
                // convert attaches these listeners only after checking that payload and vote are
                // non-null, so payload is present for apiDomain here.
                VoteService.getInstance(provider.getContext()).postVote(entity.payload.apiDomain,voteEntity.id, choiceId, voteListener);
            }

        }
    }

    public VoteItemClickListener(VoteNewsProvider voteNewsProvider, NewsItemEntity newsItemEntity, int i) {
        this.voteNewsProvider =voteNewsProvider;
        this.entity =newsItemEntity;
        this.itemIndex = i;
    }
}
