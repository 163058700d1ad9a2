/*
 * Opens the reply screen for a comment on the current atlas post, once the post allows comments
 * and the user is logged in.
 */
package app.atlas;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.ui.atlas.AtlasActivity;
import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;

public final class AtlasCommentClickListener implements View.OnClickListener {
    public final AtlasActivity activity;

    public AtlasCommentClickListener(AtlasActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens until the detail has loaded, since every branch reads newsDetail.
        if (activity.newsDetail == null) return;

        // A closed comment section shows a toast and takes priority over the login check, so
        // signed-out users are not sent to login for a post they cannot comment on.
        if (!activity.newsDetail.enableComment) {
            CustomToastUtils.show(activity.activity, R.string.comment_close);
        } else if (!AccountUtils.isLogin(activity.activity)) {
            LoginHelper.startLogin(activity.activity);
        } else {
            Intent intent = new Intent(activity.activity, ReplyCommentActivity.class);
            // The entity carries the post id and the isMp and isDatura flags from detailParams,
            // with commentType 0, and travels to ReplyCommentActivity under the "CommentEntity"
            // extra key.
            CommentEntity entity = new CommentEntity();
            entity.contentId = activity.newsDetail.postId;
            entity.isMp = activity.detailParams.isMp;
            entity.commentType = 0;
            entity.isDatura = activity.detailParams.isDatura;
            intent.putExtra("CommentEntity", entity);
            AnimationUtil.setActivityAnimation(activity.activity, intent, 7);
        }
    }
}
