/*
 * Binds the main news or video card: a full-width 16:9 cover, view count, duration, date, source,
 * tag labels and a title. Topics get a tag icon before the title. Which controls appear depends on
 * contentType and on whether the post is from an mp author. Child clicks on share, comment, follow
 * and avatar then reuse the same entity fields. Share opens a share dialog, and comment opens
 * either the short-video player or the detail screen positioned at comments. Follow either starts
 * login with a TokenLoginCallback or sends a follow request answered by a TaskFollowCallback.
 * Avatar opens the author's blog home.
 */
package app.news.item.provider;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.view.VerticalImageSpan;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import app.api.CollectionService;
import app.news.NewsFragmentHolder;
import app.news.NewsItemHelper;
import com.bumptech.glide.Glide;

public class VideoNewsProvider extends BaseItemProvider {

    public NewsFragmentHolder newsAdapter;

    public VideoNewsProvider(NewsFragmentHolder adapter) {
        newsAdapter = adapter;
        // Registers the views whose taps reach onChildClick. ivVideo has no case of its own there,
        // so it only reaches the base implementation.
        addChildClickViewIds(R.id.tvLike, R.id.tvComment, R.id.tvMore, R.id.ivVideo, R.id.tvFollow, R.id.ivAvatar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_video;
    }

    /**
     * This provider is keyed as view type 0.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data) {
        NewsItemEntity entity = (NewsItemEntity) data;
        //设置封面图片
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        // The cast requires the cover's parent in news_item_video to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivThumb.getLayoutParams();
        int w = DeviceUtils.getScreenWidth(getContext());
        // Height is 9/16 of the screen width using integer division. For example, 1080 * 9 / 16 =
        // 607.5, truncated to 607.
        int h = w * 9 / 16;
        layoutParams.width = w;
        layoutParams.height = h;
        Glide.with(getContext()).load(entity.thumb)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                .into(ivThumb);
        // The count is passed through Common.friendlyPv and the number_of_visit string is appended
        // directly after it.
        helper.setText(R.id.tvWatch, Common.friendlyPv(entity.viewCount) + getContext().getString(R.string.number_of_visit));
        helper.setText(R.id.tvVideoDuration, entity.durationStr);
        helper.setText(R.id.tvDate, entity.publishAtStr);
        TextView like = helper.getView(R.id.tvLike);
        TextView comment = helper.getView(R.id.tvComment);
        TextView more = helper.getView(R.id.tvMore);
        //判断是否是视频，以此来决定是否显示视频icon以及时长
        if ("video".equals(entity.contentType) || "svideo".equals(entity.contentType)) {
            helper.setVisible(R.id.ivVideo, true);
            helper.setVisible(R.id.tvVideoDuration, true);
        } else {
            helper.setGone(R.id.ivVideo, true);
            helper.setGone(R.id.tvVideoDuration, true);
        }
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        // The follow button shows only for mp posts whose author is not the logged-in user.
        if (entity.mp && !AccountUtils.isYourSelf(this.context, entity.mpUserId)) {
            helper.setVisible(R.id.tvFollow, true);
        } else {
            helper.setGone(R.id.tvFollow, true);
        }
        //设置用户头像
        if (entity.mp) {
            helper.setVisible(R.id.ivAvatar, true);
            Glide.with(getContext()).load(entity.sourceAvatar)
                    .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .into(ivAvatar);
        } else {
            helper.setGone(R.id.ivAvatar, true);
        }
        //设置关注状态
        if (entity.isFollow) {
            helper.setTextColor(R.id.tvFollow, ContextCompat.getColor(getContext(), R.color.tertiaryText));
            helper.setText(R.id.tvFollow, R.string.followed);
        } else {
            helper.setTextColor(R.id.tvFollow, ContextCompat.getColor(getContext(), R.color.themeColor));
            helper.setText(R.id.tvFollow, R.string.attention);
        }
        TextView tvTag = helper.getView(R.id.tvTag);
        TextView tvTagIcon = helper.getView(R.id.tvTagIcon);
        TextView tvTagText = helper.getView(R.id.tvTagText);
        //设置各种类型标签
        NewsItemHelper.bindContentTypeLabel(getContext(), tvTag, tvTagIcon, tvTagText, entity);
        // A null or empty source alias collapses the source view entirely.
        if (TextUtils.isEmpty(entity.sourceAlias)) {
            helper.setGone(R.id.tvSource, true);
        } else {
            helper.setVisible(R.id.tvSource, true);
            helper.setText(R.id.tvSource, entity.sourceAlias);
        }
        // Topic and h5 items have no comment button.
        if ("topic".equals(entity.contentType) || "h5".equals(entity.contentType)) {
            comment.setVisibility(View.GONE);
        } else {
            comment.setVisibility(View.VISIBLE);
        }
        String title = entity.title;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
        //如果新闻类型为专题，专题前面就需要加"# "
        if ("topic".equals(entity.contentType)) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_special_tag);
            // The tag icon is sized to 32 by 18 dp so the span's size does not depend on the
            // drawable's own size.
            drawable.setBounds(0, 0, (int) DeviceUtils.dp2px(getContext().getResources(), 32),
                    (int) DeviceUtils.dp2px(getContext().getResources(), 18));
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
            spannableString.insert(0, "# ");
            // EXCLUSIVE_INCLUSIVE means text inserted right after the icon would join the span,
            // while text inserted before it would not.
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        helper.setText(R.id.tvTitle, spannableString);
        if (entity.isTop) {
            helper.setVisible(R.id.tvTop, true);
        } else {
            helper.setGone(R.id.tvTop, true);
        }
        // These calls draw like, comment and more as icon-font glyphs from string resources rather
        // than images.
        FontUtils.setDefaultTextIcon(getContext(), like, R.color.primaryText, R.string.txt_icon_like);
        FontUtils.setDefaultTextIcon(getContext(), comment, R.color.primaryText, R.string.txt_icon_news_comment);
        FontUtils.setDefaultTextIcon(getContext(), more, R.color.primaryText, R.string.txt_icon_more_vertical);
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View v, Object data, int position) {
        NewsItemEntity entity = (NewsItemEntity) data;
        super.onChildClick(helper, v, data, position);
        // Only the comment branch fills this intent. The avatar branch builds its own.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tvMore:
                //分享
                ShareParams params = new ShareParams.Builder()
                        .shareUrl(entity.shareLink)
                        .title(entity.title)
                        .contentType(entity.contentType)
                        .thumb(entity.thumb)
                        .id(entity.postId)
                        .isMp(entity.mp)
                        .menuId(entity.mediaUid)
                        .hasReportBtn(!"topic".equals(entity.contentType))
                        .build();
                ShareHelper.getInstance(getContext()).showShareDialog(getContext(), params);
                break;
            case R.id.tvComment:
                //评论
                DetailParams detailParams = new DetailParams(entity.mp, entity.postId, entity.contentType, true);
                PayLoad payLoad = entity.payload;
                // When a payload exists its realUrl becomes the detail URL. Without one the URL is
                // left as the constructor set it.
                if (payLoad != null) {
                    detailParams.url = payLoad.realUrl;
                }
                detailParams.title = entity.title;
                intent = new Intent();
                intent.putExtra("positionToComment", true);
                //小视频不走详情，走小视频播放页
                if ("svideo".equals(entity.contentType)) {
                    // Short videos open the video player with the adapter's whole data list plus
                    // the tapped entity, instead of the detail screen.
                    VideoParams videoParams = VideoParams.createParams(getAdapter().getData(), entity);
                    ActivityUtils.openBlogVideoDetail(getContext(), intent, videoParams);
                } else {
                    detailParams.contentType = entity.contentType;
                    ActivityUtils.startDetailActivity(getContext(), intent, detailParams);
                }
                break;
            case R.id.tvFollow:
                //关注
                if (!AccountUtils.isLogin(getContext())) {
                    // A logged-out user is sent through login with a TokenLoginCallback instead of
                    // a follow request.
                    d.b.a.LoginHelper.login(this.context, new TokenLoginCallback(this));
                } else {
                    boolean isFollow = entity.isFollow;
                    CollectionService.getInstance(getContext())
                            .followUser("", isFollow ? 1 : 0, entity.mpUserId, new TaskFollowCallback(this, entity, isFollow, position));
                }
                break;
            case R.id.ivAvatar:
                // Opens the author's blog home by mpUserId whether or not the post is an mp post.
                ActivityUtils.startBlogHomeActivity(getContext(), new Intent(), entity.mpUserId);
                break;
            default:
                break;
        }
    }
}
