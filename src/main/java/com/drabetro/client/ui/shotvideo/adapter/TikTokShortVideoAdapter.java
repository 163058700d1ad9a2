/*
 * Binds short-video items to full-screen, vertically paged video pages. convert queues a video
 * preload for items with a payload, loads the thumbnail and avatar with Glide, and sets the
 * follow, like, collect, comment, author, description, topic and choice views. It also records the
 * item's position on the holder. onViewDetachedFromWindow uses that stored position to find the
 * item's video url and cancel its pending preload. Clicks on the registered child ids go to the
 * adapter's child-click listener.
 */
package com.drabetro.client.ui.shotvideo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.tiktok.component.TikTokView;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.Helper.UnfoldTextViewHelper;
import com.drabetro.common.Common;
import com.lorsatec.www.R;

import app.ui.shortvideo.adapter.DescTouchListener;
import app.tiktok.listener.TikTokViewListener;
import app.preload.PreloadManager;
import app.preload.PreloadTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class TikTokShortVideoAdapter extends BaseQuickAdapter<BlogWorksEntity, TikTokShortVideoAdapter.TikTokHolder> {
    public static final int VIEW_TYPE = 0;
    public Context context;

    public TikTokShortVideoAdapter(Context context, int layoutResId, @Nullable List<BlogWorksEntity> data) {
        super(layoutResId, data);
        this.context = context;
        // These ids raise BaseQuickAdapter child-click events, so the screen's item-child-click
        // listener handles avatar, follow, like, share, collect, comment and the other taps.
        addChildClickViewIds(R.id.ivUserAvatar, R.id.ivFollow, R.id.llLike, R.id.llShare, R.id.llCollect, R.id.llComment,
                R.id.ivPlayAblumn, R.id.tvBlogUser, R.id.tvRetract, R.id.tvTask, R.id.llRight, R.id.llBottom);
    }

    @Override
    public void convert(@NonNull TikTokHolder baseViewHolder, BlogWorksEntity itemEntity) {
        TikTokHolder holder = (TikTokHolder) baseViewHolder;
        // Only items with a payload are preloaded. A payload item without a video url gets ""
        // instead, so its videoUrl is never null after binding.
        if (itemEntity.payLoad != null) {
            if (!TextUtils.isEmpty(itemEntity.videoUrl)) {
                // The preload task gets the item's current position in the data list.
                PreloadManager.getInstance(context).addPreloadTask(itemEntity.videoUrl, getItemPosition(itemEntity));
            } else {
                itemEntity.videoUrl = "";
            }
        }
        // Set on every bind because holders are recycled; onViewDetachedFromWindow relies on it to
        // find this holder's item.
        holder.position = getItemPosition(itemEntity);

        Glide.with(context).load(itemEntity.videoThumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.thumb);
        Glide.with(context).load(itemEntity.sourceAvatar).placeholder(ImageHelper.getDrawable(context, R.mipmap.default_user_icon))
                .error(ImageHelper.getDrawable(context, R.mipmap.default_user_icon)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.avatar);
        reset();
        ImageView followImage = baseViewHolder.getView(R.id.ivFollow);
        if (itemEntity.isFollowed) {
            followImage.setImageResource(R.mipmap.icon_followed);
        } else {
            followImage.setImageResource(R.mipmap.icon_follow);
        }
        // The follow button is hidden for the user's own posts and for authors already followed,
        // and shown otherwise.
        if (AccountUtils.isYourSelf(getContext(), itemEntity.userId) || itemEntity.isFollowed) {
            holder.setVisible(R.id.ivFollow, false);
            followImage.setVisibility(View.INVISIBLE);
        } else {
            followImage.setVisibility(View.VISIBLE);
        }
        // The user row is visible only for mp or datura items.
        holder.setVisible(R.id.rlUser, itemEntity.mp || itemEntity.isDatura);

        if (itemEntity.isLiked) {
            holder.setImageResource(R.id.ivLike, R.mipmap.icon_liked);
        } else {
            holder.setImageResource(R.id.ivLike, R.mipmap.short_like);
        }
        int likeCount = itemEntity.likeCount;
        // Counts above zero are formatted with Common.friendlyPv; zero or negative counts show the
        // label instead. For example, 0 likes shows the like string. Collect and comment below
        // follow the same rule.
        if (likeCount > 0) {
            holder.setText(R.id.tvLike, Common.friendlyPv(likeCount));
        } else {
            holder.setText(R.id.tvLike, R.string.like);
        }

        if (itemEntity.isCollect) {
            holder.setImageResource(R.id.ivCollect, R.mipmap.icon_collected);
        } else {
            holder.setImageResource(R.id.ivCollect, R.mipmap.short_collect);
        }
        int collectCount = itemEntity.collectCount;
        if (collectCount > 0) {
            holder.setText(R.id.tvCollect, Common.friendlyPv(collectCount));
        } else {
            holder.setText(R.id.tvCollect, R.string.collect);
        }
        int commentCount = itemEntity.commentCount;
        if (commentCount > 0) {
            holder.setText(R.id.tvComment, Common.friendlyPv(commentCount));
        } else {
            holder.setText(R.id.tvComment, R.string.comment);
        }
        AnimationUtil.rotation(baseViewHolder.getView(R.id.ivPlayAblumn));
        TextView tvBlogUser = baseViewHolder.getView(R.id.tvBlogUser);
        if (TextUtils.isEmpty(itemEntity.author)) {
            holder.setGone(R.id.tvBlogUser, true);
        } else {
            holder.setVisible(R.id.tvBlogUser, true).setText(R.id.tvBlogUser, new StringBuilder("@").append(itemEntity.author).toString());
            // mpType 2 gets an institution icon at the right end of the author text, sized by
            // qb_px_16 and padded by qb_px_8. Other types clear the drawables so a recycled view
            // does not keep the icon.
            if (itemEntity.mpType == 2) {
                tvBlogUser.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_8));
                Drawable drawable = ImageHelper.getDrawable(getContext(), R.mipmap.icon_application_institution);
                drawable.setBounds(0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_16), getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_16));
                tvBlogUser.setCompoundDrawables(null, null, drawable, null);
            } else {
                tvBlogUser.setCompoundDrawables(null, null, null, null);
            }
        }
        // Scrolling lets a long description move inside its text view, and DescTouchListener
        // receives the holder to handle touches on it.
        holder.desc.setMovementMethod(ScrollingMovementMethod.getInstance());
        holder.desc.setOnTouchListener(new DescTouchListener(this, holder));
        holder.setText(R.id.tvDate, itemEntity.publishAtStr);
        // Each non-empty approver is appended to the brief on a new line. For example, brief B
        // with both approvers gives B\nfirst\nfinal. An empty brief starts with the first
        // non-empty approver.
        String brief = itemEntity.brief;
        if (!TextUtils.isEmpty(itemEntity.firstApprover)) {
            if (!TextUtils.isEmpty(brief)) {
                brief = new StringBuilder().append(brief).append("\n").append(itemEntity.firstApprover).toString();
            } else {
                brief = itemEntity.firstApprover;
            }
        }
        if (!TextUtils.isEmpty(itemEntity.finalApprover)) {
            if (!TextUtils.isEmpty(brief)) {
                brief = new StringBuilder().append(brief).append("\n").append(itemEntity.finalApprover).toString();
            } else {
                brief = itemEntity.finalApprover;
            }
        }
        // The helper is given the description view, the title and the combined brief, and its
        // boolean decides whether tvRetract is visible or gone.
        boolean needRetract = UnfoldTextViewHelper.getInstance(context).getRetractContent(holder.desc, itemEntity.title, brief);
        if (needRetract) {
            holder.setVisible(R.id.tvRetract, true);
        } else {
            holder.setGone(R.id.tvRetract, true);
        }

        // A null topic or an empty alias hides the task label; otherwise it shows "#" followed by
        // the alias.
        String topic = itemEntity.topic != null ? itemEntity.topic.alias : "";
        if (TextUtils.isEmpty(topic)) {
            holder.setGone(R.id.tvTask, true);
        } else {
            holder.setText(R.id.tvTask, "#" + topic);
            holder.setVisible(R.id.tvTask, true);
        }

        if (itemEntity.select) {
            holder.setVisible(R.id.tvChoice, true);
        } else {
            holder.setGone(R.id.tvChoice, true);
        }

        // Every page gets the same TikTokViewListener.INSTANCE as its player-state listener.
        holder.tiktokView.setPlayerStateChanged(TikTokViewListener.INSTANCE);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull TikTokHolder holder) {
        TikTokHolder viewHolder = (TikTokHolder) holder;
        super.onViewDetachedFromWindow(viewHolder);
        // The size check skips the lookup when the stored position is no longer inside the data
        // list.
        if (getData().size() > viewHolder.position) {
            PreloadManager preloadManager = PreloadManager.getInstance(getContext());
            String videoUrl = getData().get(viewHolder.position).videoUrl;
            // Looks up the preload task by the item's video url. When one exists it is cancelled
            // and removed, so the detached page's preload stops.
            PreloadTask preloadTask = preloadManager.preloadTasks.get(videoUrl);
            if (preloadTask != null) {
                preloadTask.cancel();
                preloadManager.preloadTasks.remove(videoUrl);
            }
        }
    }

    public final void reset() {

    }

    public class TikTokHolder extends BaseViewHolder {

        public FrameLayout videoContainer;
        public int position;
        public ImageView thumb;
        public ImageView avatar;
        public TextView desc;
        public TikTokView tiktokView;

        public TikTokHolder(View itemView) {
            super(itemView);
            // Tags the item view with its holder, so code holding only the view can reach the
            // holder.
            itemView.setTag(this);
            videoContainer = itemView.findViewById(R.id.video_container);
            avatar = itemView.findViewById(R.id.ivUserAvatar);
            desc = itemView.findViewById(R.id.tvDesc);
            tiktokView = itemView.findViewById(R.id.tiktok_View);
            // The thumbnail is found inside the TikTokView rather than from the item root.
            thumb = tiktokView.findViewById(R.id.iv_thumb);
        }
    }
}
