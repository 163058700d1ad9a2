/*
 * Renders a poll card. It shows the title, the participant count with the number highlighted, and
 * one inflated row per vote option. Each row has a progress bar scaled to the total participant
 * count and a click listener carrying its option index. After the user has voted, every row shows
 * its count and rate. The chosen row is highlighted and the others are greyed. Before voting, the
 * percentages are hidden. A card missing its payload or vote collapses entirely. A vote result
 * later replaces the entity's vote and re-sets the item, which brings the row back through
 * convert.
 */
package app.news.item.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VoteEntity;
import com.drabetro.client.data.model.VoteItemEntity;
import com.drabetro.client.databinding.VoteItemBinding;
import com.drabetro.client.utils.ViewUtils;
import com.lorsatec.www.R;

import java.util.List;

/**
 * description: 投票显示的item
 */
public class VoteNewsProvider extends BaseItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.news_item_vote;
    }

    @Override
    public int getItemViewType() {
        // View type key for routing vote entries to this provider.
        return 5;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object data) {
        final NewsItemEntity entity = (NewsItemEntity) data;
        if (entity.payload == null || entity.vote == null) {
            baseViewHolder.setGone(R.id.llVoteLayout, true);
        } else {
            baseViewHolder.setVisible(R.id.llVoteLayout, true);
            ViewUtils.setBackground(getContext(),baseViewHolder.getView(R.id.llVoteLayout),0,R.color.fiveLevelsBackground,R.color.fiveLevelsBackground,10);
            VoteEntity voteEntity = entity.vote;
            baseViewHolder.setText(R.id.tvTitle, entity.payload.title);
            TextView tvParticipateNum = baseViewHolder.getView(R.id.tvParticipateNum);
            int num =voteEntity.participateCount;
            // The vote_participate_num format receives the count, and the same number as text is
            // then highlighted inside the result.
            String participate = String.format(getContext().getString(R.string.vote_participate_num),num);
            tvParticipateNum.setText(participate);
            ViewUtils.setTitleHighLight(tvParticipateNum,num+"");
            LinearLayout llVoteItem = baseViewHolder.getView(R.id.llVoteItem);
            List<VoteItemEntity> items = voteEntity.items;
            // Clears rows from any previously bound entity before adding this one's options.
            llVoteItem.removeAllViews();
            // The chosen id is compared only when the user has voted. Before that an empty string
            // stands in and no row is marked.
            String choice = voteEntity.hadVoted ? voteEntity.choice : "";
            // 动态添加布局
            for (int i = 0; i < items.size(); i++) {
                VoteItemEntity itemEntity = items.get(i);
                VoteItemBinding inflate = VoteItemBinding.inflate(LayoutInflater.from(getContext()));
                View root = inflate.getRoot();
                inflate.tvTitle.setText(itemEntity.title);
                // The bar's maximum is the total participants and its progress is this option's
                // votes. For example, 50 votes out of 200 participants fills a quarter of the bar.
                inflate.progress.setMax(voteEntity.participateCount);
                inflate.progress.setProgress(itemEntity.voteCount);
                if (voteEntity.hadVoted) {
                    // The row whose id matches the stored choice gets the selected icon, the theme
                    // progress drawable and theme-coloured percentage text. Every other row is
                    // drawn in the quaternary colour.
                    if (itemEntity.id.equals(choice)) {
                        inflate.tvTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.primaryText));
                        inflate.ivVote.setImageResource(R.mipmap.icon_vote_select);
                        inflate.progress.setProgressDrawable(getContext().getDrawable(R.drawable.vote_percent));
                        inflate.tvPercent.setTextColor(ContextCompat.getColor(getContext(),R.color.themeColor));
                    } else {
                        inflate.ivVote.setImageResource(R.mipmap.icon_vote_unselect);
                        inflate.progress.setProgressDrawable(getContext().getDrawable(R.drawable.vote_unselect_percent));
                        inflate.tvPercent.setTextColor(ContextCompat.getColor(getContext(),R.color.quaternaryText));
                        inflate.tvTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.quaternaryText));
                    }
                    inflate.llVotePercent.setVisibility(View.VISIBLE);
                }else {
                    // Before voting, percentages stay hidden and all titles use the primary text
                    // colour.
                    inflate.llVotePercent.setVisibility(View.GONE);
                    inflate.tvTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.primaryText));
                }
                // The pk_proportion format gets the vote count and the rate with "%" appended. For
                // example, 50 and 25 give 50 and "25%".
                String proportion = String.format(getContext().getString(R.string.pk_proportion),itemEntity.voteCount,itemEntity.voteRate+"%");
                inflate.tvPercent.setText(proportion);
                ViewUtils.setBackground(getContext(),inflate.llVoteItem,0,R.color.tertiaryBackground,R.color.tertiaryBackground,4);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // Rows are stacked with a top margin from the qb_px_10 dimension, matching the
                // parent's width.
                layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_10);
                // Each row's listener carries its own option index i, which it later uses to look
                // up the option id in vote.items.
                root.setOnClickListener(new VoteItemClickListener(this,entity,i));
                root.setLayoutParams(layoutParams);
                llVoteItem.addView(root);
            }
        }

    }
}
