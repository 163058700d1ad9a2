/*
 * Dispatches taps on the child views of a short video page item by view id. Each tap first stores
 * the tapped item as the fragment's selectedEntity, and the branches read it from there. Follow,
 * collect and like go to the presenter with URLs held by the fragment. Avatar, comment, share,
 * expand and task taps open screens or dialogs directly. Follow and collect need a login and
 * otherwise ask the presenter to log in.
 */
package app.shortvideo.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.ui.blog.main.BlogHomePageActivity;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.ui.comment.CommentDialog;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.ui.shotvideo.ShortVideoContract;
import com.drabetro.client.ui.shotvideo.ShortVideoFragment;
import com.drabetro.client.ui.task.taskdetail.TaskDetailActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.Helper.ReportHelper;
import com.drabetro.client.utils.Helper.UnfoldTextViewHelper;
import com.drabetro.client.utils.ShareHelper;
import com.lorsatec.www.R;

import app.bridge.ActivityTracker;
import app.util.CommonUtils;

public final class ItemChildClickListener implements OnItemChildClickListener {
    public final ShortVideoFragment fragment;

    public ItemChildClickListener(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ShortVideoFragment fragment = this.fragment;
        // This is set on every tap, even for ids the switch ignores, so it always holds the last
        // tapped item.
        fragment.selectedEntity = (BlogWorksEntity) fragment.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivFollow: {
                if (!AccountUtils.isLogin(fragment.hostActivity)) {
                    ((ShortVideoContract.IShortViewPresenter) fragment.presenter).login();
                    return;
                }
                BlogWorksEntity entity = fragment.selectedEntity;
                ((ShortVideoContract.IShortViewPresenter) fragment.presenter).followUser(fragment.followUrl, entity.isFollowed ? 1 : 0, entity.userId);
                return;
            }
            case R.id.ivUserAvatar:
            case R.id.tvBlogUser: {
                BlogWorksEntity entity = fragment.selectedEntity;
                // Items flagged isDatura open a different home page with the user id and true, and
                // skip the back-stack check below.
                if (entity.isDatura) {
                    ActivityUtils.startRMHomePageAty(fragment.hostActivity, entity.userId, true);
                    return;
                }
                String userId = entity.userId;
                // If the activity right below this one is already a home page, go back to it instead of opening a new one
                ActivityTracker tracker = ActivityTracker.SingletonHolder.INSTANCE;
                // Needs at least two tracked activities. For a stack of Main, BlogHomePage,
                // ShortVideo (size 3), index 1 is BlogHomePage, so this activity finishes. With
                // fewer entries or no stack, a new page opens.
                Activity secondLastActivity = tracker.activityStack != null && tracker.activityStack.size() >= 2
                    ? tracker.activityStack.get(tracker.activityStack.size() - 2)
                    : null;
                boolean isTargetPage =
                    (secondLastActivity instanceof BlogHomePageActivity) || (secondLastActivity instanceof PersonalHomePageActivity);
                if (isTargetPage) {
                    fragment.hostActivity.finish();
                } else {
                    ActivityUtils.startBlogHomePageActivity(fragment.hostActivity, new Intent(), userId);
                }
                return;
            }
            // The third argument is the negated isCollect: an item already collected sends false
            // (true ^ true), and an uncollected item sends true. The mp flag comes from the page
            // parameters.
            case R.id.llCollect: {
                if (!AccountUtils.isLogin(fragment.hostActivity)) {
                    ((ShortVideoContract.IShortViewPresenter) fragment.presenter).login();
                    return;
                }
                ((ShortVideoContract.IShortViewPresenter) fragment.presenter).collect(
                    fragment.collectionUrl,
                    fragment.viewModel.params.isMp,
                    true ^ fragment.selectedEntity.isCollect,
                    fragment.selectedEntity.postId
                );
                return;
            }
            case R.id.llComment: {
                BlogWorksEntity item = (BlogWorksEntity) fragment.adapter.getItem(position);
                // The dialog is tagged with the position as text, for example "3" for the fourth
                // item, in the child fragment manager. It also gets the item's enableComment flag
                // and the page's isDatura and isMp parameters.
                new CommentDialog(
                    fragment.viewModel.params.isDatura,
                    item.postId,
                    item.enableComment,
                    fragment.viewModel.params.isMp
                ).show(fragment.getChildFragmentManager(), position + "");
                return;
            }
            // Like has no login check. As with collect, the flag sent is the negation of isLiked,
            // and the fourth argument is always false here.
            case R.id.llLike: {
                ((ShortVideoContract.IShortViewPresenter) fragment.presenter).like(
                    fragment.starUrl,
                    fragment.viewModel.params.isMp,
                    true ^ fragment.selectedEntity.isLiked,
                    false,
                    fragment.selectedEntity.postId
                );
                return;
            }
            case R.id.llShare: {
                // The thumbnail falls back to thumb when shareThumb is null or empty. The report
                // button depends on the content type, and the share type is fixed at 5.
                ShareParams params = new ShareParams.Builder().shareUrl(fragment.selectedEntity.shareLink).isMp(fragment.selectedEntity.mp)
                    .hasReportBtn(ReportHelper.showReportBtn(fragment.selectedEntity.contentType))
                    .contentType(fragment.selectedEntity.contentType).title(fragment.selectedEntity.title).type(5)
                    .thumb(!TextUtils.isEmpty(fragment.selectedEntity.shareThumb) ? fragment.selectedEntity.shareThumb : fragment.selectedEntity.thumb)
                    .id(fragment.selectedEntity.postId).apiPoster(fragment.posterUrl).apiReport(fragment.reportUrl).build();
                ShareHelper.getInstance(fragment.hostActivity).showShareDialog(fragment.hostActivity, params);
                return;
            }
            case R.id.tvRetract: {
                BlogWorksEntity item = (BlogWorksEntity) fragment.adapter.getItem(position);
                // Builds the full brief by appending firstApprover and then finalApprover, each on
                // a new line, and skips empty values. For example, brief "A", first "B" and an
                // empty final give "A", newline, "B"; an empty brief with first "B" gives just
                // "B".
                String brief = item.brief;
                if (!TextUtils.isEmpty(item.firstApprover)) {
                    if (!TextUtils.isEmpty(brief)) {
                        brief = CommonUtils.concatBuilder(brief, "\n").append(item.firstApprover).toString();
                    } else {
                        brief = item.firstApprover;
                    }
                }
                if (!TextUtils.isEmpty(item.finalApprover)) {
                    if (!TextUtils.isEmpty(brief)) {
                        brief = CommonUtils.concatBuilder(brief, "\n").append(item.finalApprover).toString();
                    } else {
                        brief = item.finalApprover;
                    }
                }

                // Both views are looked up by position, so the item must currently be bound on
                // screen. The button's layout params are then edited in place.
                TextView contentView = (TextView) fragment.adapter.getViewByPosition(position, R.id.tvDesc);
                TextView retractButton = (TextView) fragment.adapter.getViewByPosition(position, R.id.tvRetract);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) retractButton.getLayoutParams();

                // When the retract button is not visible, the tap changes nothing.
                if (retractButton.getVisibility() == View.VISIBLE) {
                    // The button's current label picks the direction. If it reads the open string,
                    // the text expands to title plus brief and the button moves below the
                    // description. Otherwise the text folds and the button sits at the
                    // description's bottom end.
                    if (fragment.getString(R.string.open).contentEquals(retractButton.getText())) {
                        UnfoldTextViewHelper.getInstance(fragment.hostActivity);
                        UnfoldTextViewHelper.setSpan(contentView, item.title, item.title + brief);
                        retractButton.setText(R.string.pack_up);
                        params.addRule(RelativeLayout.BELOW, R.id.tvDesc);
                        params.addRule(RelativeLayout.ALIGN_END, R.id.tvDesc);
                        // A rule with anchor 0 removes that rule, so the button is not left both
                        // below and bottom-aligned to the description.
                        params.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                    } else {
                        UnfoldTextViewHelper.getInstance(fragment.hostActivity).getRetractContent(contentView, item.title, brief);
                        retractButton.setText(R.string.open);
                        params.addRule(RelativeLayout.ALIGN_END, R.id.tvDesc);
                        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tvDesc);
                        params.addRule(RelativeLayout.BELOW, 0);
                    }
                }
                return;
            }
            case R.id.tvTask: {
                // The item must have a topic; its topicId is passed under the taskId extra.
                String topicId = fragment.selectedEntity.topic.topicId;
                Intent intent = new Intent(fragment.hostActivity, TaskDetailActivity.class);
                intent.putExtra("taskId", topicId);
                AnimationUtil.setActivityAnimation(fragment.hostActivity, intent, 0);
                return;
            }
            default:
                return;
        }
    }
}
