/*
 * Provides adapter rows for view type 6 that show a two-sided PK vote. convert draws either the
 * two choice buttons or, once hadVoted is set, a result panel with counts and rates, along with
 * proportional bars and a participant count. Taps on tvSectionOne or tvSectionTwo reach
 * onChildClick, which calls onVoteClick with choice 0 or 1. onVoteClick posts the vote through
 * VoteService, and VoteResultCallback later replaces entity.vote and resets the row so that
 * convert runs again.
 */
package app.news.item.provider;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.api.VoteService;
import d.b.a.LoginHelper;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.VoteEntity;
import com.drabetro.client.data.model.VoteItemEntity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

public class VotePkProvider extends BaseItemProvider {

    public VotePkProvider() {
        // These ids must be registered for the adapter to deliver taps on the two choice sections
        // to onChildClick.
        this.addChildClickViewIds(R.id.tvSectionOne, R.id.tvSectionTwo);
    }

    /**
     * which indexes vote.items: 0 is the left option and 1 the right. A user who is not logged in
     * is sent to login, and no vote is posted.
     */
    public final void onVoteClick(int position, NewsItemEntity itemEntity, int which) {
        if (!AccountUtils.isLogin(getContext())) {
            LoginHelper.startLogin(getContext());
            return;
        }

        VoteEntity vote = itemEntity.vote;
        String voteId = vote.id;
        String itemId = vote.items.get(which).id;
        // payload must be non-null, because its apiDomain selects the server. The callback keeps
        // this provider, the item and the row position so it can refresh the row.
        VoteService.getInstance(getContext()).postVote(itemEntity.payload.apiDomain, voteId, itemId, new VoteResultCallback(this, itemEntity, position));

    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, Object rawItem) {
        NewsItemEntity item = (NewsItemEntity) rawItem;
        LinearLayout parent = helper.getView(R.id.llPkView);
        VoteEntity vote = item.vote;
        // A card with fewer than two options is hidden. Only items 0 and 1 are ever shown; any
        // further options are ignored.
        if (vote == null || vote.items == null || vote.items.size() < 2) {
            parent.setVisibility(View.GONE);
        } else {
            // hadVoted decides which one of the choice panel and the result panel is visible.
            if (vote.hadVoted) {
                helper.setGone(R.id.llPk, true);
                helper.setVisible(R.id.llPkResult, true);
            } else {
                helper.setVisible(R.id.llPk, true);
                helper.setGone(R.id.llPkResult, true);
            }

            parent.setVisibility(View.VISIBLE);
            ViewUtils.setBackground(getContext(), parent, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);

            View leftView = helper.getView(R.id.progressLeft);
            View leftViewContainer = helper.getView(R.id.llLeftProgress);
            View rightView = helper.getView(R.id.progressRight);
            View rightViewContainer = helper.getView(R.id.llRightProgress);
            ViewUtils.setBackground(getContext(), leftViewContainer, 0, R.color.color_215BE5, R.color.color_215BE5, 3);
            ViewUtils.setBackground(getContext(), rightViewContainer, 0, R.color.color_ff363d, R.color.color_ff363d, 3);

            LinearLayout.LayoutParams leftViewParams = (LinearLayout.LayoutParams) leftView.getLayoutParams();
            LinearLayout.LayoutParams rightViewParams = (LinearLayout.LayoutParams) rightView.getLayoutParams();

            VoteItemEntity leftItem = vote.items.get(0);
            VoteItemEntity rightItem = vote.items.get(1);
            // The full bar width is the screen width minus three fixed dimensions: 16, 4 and 54 px
            // resources.
            int leftViewMaxWidth = DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_16) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_4) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_54);
            // Guards the divisions below against zero. The 1 is written back into the entity, so
            // the participant text also shows 1.
            if (vote.participateCount == 0) {
                vote.participateCount = 1;
            }
            // Uses integer arithmetic: with 300 px available, 30 left votes and 100 participants,
            // the left bar is 300*30/100 = 90 px, and any fraction is dropped.
            leftViewParams.width = (leftViewMaxWidth * leftItem.voteCount) / vote.participateCount;
            rightViewParams.width = (leftViewMaxWidth * rightItem.voteCount) / vote.participateCount;

            float leftItemVoteRate = leftItem.voteRate;
            float rightItemVoteRate = rightItem.voteRate;

            String choice = vote.choice;
            final boolean hasVoted = vote.hadVoted;

            if (hasVoted) {
                String leftStr;
                String rightStr;
                // When choice equals the left option's id, the left line gets the support wording.
                // In every other case, including a choice that matches neither id, the right line
                // gets it.
                if (leftItem.id.equals(choice)) {
                    leftStr = getContext().getString(R.string.left_support);
                    rightStr = getContext().getString(R.string.pk_proportion);
                } else {
                    leftStr = getContext().getString(R.string.pk_proportion);
                    rightStr = getContext().getString(R.string.right_support);
                }
                // Each format receives the vote count and the rate with a percent sign appended,
                // so a rate of 62.5 prints as 62.5%.
                helper.setText(R.id.tvPkLeftSum, String.format(leftStr, leftItem.voteCount, leftItemVoteRate + "%"));
                helper.setText(R.id.tvPkRightSum, String.format(rightStr, rightItem.voteCount, rightItemVoteRate + "%"));
                LinearLayout pkResult = helper.getView(R.id.llPkResult);
                ViewUtils.setBackground(getContext(), pkResult, 0, R.color.sixLevelsBackground, R.color.sixLevelsBackground, 4);
            }

            TextView tvParticipate = helper.getView(R.id.tvParticipate);
            int participateCount = vote.participateCount;
            String participate = String.format(getContext().getString(R.string.vote_participate_num), participateCount);
            tvParticipate.setText(participate);
            ViewUtils.setTitleHighLight(tvParticipate, participateCount + "");

            // The titles are written to both the choice and result panels, so whichever panel is
            // visible carries the option names. item.payload.title below also needs a non-null
            // payload.
            helper.setText(R.id.tvPkOneTitle, leftItem.title);
            helper.setText(R.id.tvPkResultOneTitle, leftItem.title);
            helper.setText(R.id.tvPkTwoTitle, rightItem.title);
            helper.setText(R.id.tvPkResultTwoTitle, rightItem.title);
            helper.setText(R.id.tvTitle, item.payload.title);
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, Object data, int position) {
        super.onChildClick(helper, view, data, position);

        // The item is read back from the adapter by position, so the vote applies to the tapped
        // row's current entity.
        NewsItemEntity itemEntity = (NewsItemEntity) getAdapter().getItem(position);
        switch (view.getId()) {
            case R.id.tvSectionOne:
                this.onVoteClick(position, itemEntity, 0);
                break;
            case R.id.tvSectionTwo:
                this.onVoteClick(position, itemEntity, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_pk;
    }

}
