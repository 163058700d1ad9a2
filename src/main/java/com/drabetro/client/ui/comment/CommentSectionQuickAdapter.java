/*
 * Binds comment rows in a sectioned list. Header rows and ordinary rows both go through
 * bindComment, which fills in the author, avatar, text, date, like state and the "more replies"
 * row from the CommentSection's comment. Ordinary rows also show the name of the user being
 * replied to. The constructor registers clicks on the like area, reply button and more-comments
 * row, and long presses on the content text, so the screen that owns the adapter can handle them
 * through the base adapter's child-click callbacks.
 */
package com.drabetro.client.ui.comment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.CommentSection;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class CommentSectionQuickAdapter extends BaseSectionQuickAdapter<CommentSection, BaseViewHolder> {
    public CommentSectionQuickAdapter(int sectionHeadResId, int layoutResId, @Nullable List<CommentSection> data) {
        super(sectionHeadResId, layoutResId, data);
        // These ids are registered once, at construction, so holders created later for both the
        // header and item layouts report clicks and long presses on them.
        addChildClickViewIds(R.id.rlLike, R.id.tvReply, R.id.llMoreComment);
        addChildLongClickViewIds(R.id.tvCommentContent);
    }

    public final void bindComment(BaseViewHolder helper, CommentSection section) {
        CommentEntity comment = section.comment;
        ImageView avatarView = (ImageView) helper.getView(R.id.ivUserAvatar);
        // The author comes from the linked user when there is one, and otherwise from the
        // comment's own alias and avatar. Glide caches the decoded resource on disk and shows the
        // default user icon while the image loads.
        if (comment.user != null) {
            helper.setText(R.id.tvUserName, comment.user.mpName);
            Glide.with(getContext()).load(comment.user.mpLogo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .into(avatarView);
        } else {
            helper.setText(R.id.tvUserName, comment.alias);
            Glide.with(getContext()).load(comment.avatar)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .into(avatarView);
        }


        helper.setText(R.id.tvCommentContent, comment.content);
        helper.setText(R.id.tvCommentDate, comment.createdAtStr);
        int like = comment.starCount;
        TextView tvLikeIcon = helper.getView(R.id.tvLikeIcon);
        if (comment.star) {
            FontUtils.setDefaultTextIcon(getContext(), tvLikeIcon, R.color.themeColor, R.string.txt_icon_liked);
        } else {
            FontUtils.setDefaultTextIcon(getContext(), tvLikeIcon, R.color.tertiaryText, R.string.txt_icon_like);
        }
        // A count of zero or less shows the first_star string instead of a number. For example, a
        // starCount of 3 shows "3" and a starCount of 0 shows the prompt.
        if (like > 0) {
            helper.setText(R.id.tvLike, "" + like);
        } else {
            helper.setText(R.id.tvLike, R.string.first_star);
        }
        // The more-replies row appears only when replies exist and the section is not yet
        // expanded. With replyCount 4 and isExpand false, the formatted count is shown. An
        // expanded section hides the row with setGone, so it takes no space.
        if (comment.replyCount > 0 && !section.isExpand) {
            helper.setVisible(R.id.llMoreComment, true);
            helper.setText(R.id.tvCommentCount, String.format(getContext().getString(R.string.more_comment_count), comment.replyCount));
        } else {
            helper.setGone(R.id.llMoreComment, true);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommentSection item) {
        CommentSection model = (CommentSection) item;
        // The reply-target name is set before the shared binding runs.
        helper.setText(R.id.tvReplyUserName, model.comment.replyAlias);
        bindComment(helper, model);
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull CommentSection item) {
        // Header rows get the same binding but no reply-target name.
        bindComment(helper, (CommentSection) item);
    }
}
