/*
 * Shows one post's video with an ad player, like, collect and share buttons, a hot-recommend list
 * and a paged comment list. initData reads the intent extras, picks the endpoint paths and then
 * calls initViews. initViews builds the player controller, wires the listeners, requests an ad and
 * loads the first comment page. Results come back through view callbacks: onDetailLoaded fills the
 * header and decides whether to start the main video, showComments appends pages and advances
 * page, and onPlayStateChanged shows the ad after playback ends when the poster is flagged for
 * that. Many listener objects receive this activity, and its state is held in public fields.
 */
package com.drabetro.client.ui.videodetail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.CommentDetailEntity;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.CommentSection;
import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.data.model.TaskTip;
import com.drabetro.client.databinding.ActivityVideoDetailBinding;
import com.drabetro.client.player.AdVodControlView;
import com.drabetro.client.player.CompleteView;
import com.drabetro.client.player.ErrorView;
import com.drabetro.client.player.GestureView;
import com.drabetro.client.player.PrepareView;
import com.drabetro.client.player.StandardVideoController;
import com.drabetro.client.player.TitleView;
import com.drabetro.client.player.VideoAdTitleView;
import com.drabetro.client.player.VodControlView;
import com.drabetro.client.post.view.VideoAdView;
import com.drabetro.client.ui.comment.CommentContract;
import com.drabetro.client.ui.comment.CommentPresenter;
import com.drabetro.client.ui.comment.CommentSectionQuickAdapter;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.StatusBarHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.api.AdApi;
import app.api.TaskApi;
import app.player.PrepareViewClickListener;
import comment.ui.CommentDetailView;
import app.videodetail.listener.AdPosterListener;
import app.videodetail.listener.CollectClickListener;
import app.videodetail.listener.CommentChildClickListener;
import app.videodetail.listener.CommentLongClickListener;
import app.videodetail.listener.CommentScrollClickListener;
import app.videodetail.listener.FinishClickListener;
import app.videodetail.listener.LikeClickListener;
import app.videodetail.listener.LoadRetryListener;
import app.videodetail.listener.PosterListLoader;
import app.videodetail.listener.RecommendItemClickListener;
import app.videodetail.listener.ReplyClickListener;
import app.videodetail.listener.ShareClickListener;
import app.videodetail.listener.VideoDetailRestoreScroll;
import app.videodetail.listener.VideoDetailView;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.BaseVideoView;

public class VideoDetailActivity extends BaseMvpActivity<IBasePresenter, ActivityVideoDetailBinding> implements VideoDetailView, CommentDetailView,
        OnLoadMoreListener, BaseVideoView.OnStateChangeListener {

    /**
     * Read from the "postId" intent extra and passed to the ad, comment and read-duration calls;
     * it stays null when the intent lacks the extra.
     */
    public String postId;
    public String contentType;
    public NewsDetailEntity newsDetail;
    public List<CommentEntity> comments;
    public CommentSectionQuickAdapter commentAdapter;
    /**
     * Cleared by showPageComments whenever a reply page arrives, including an empty one.
     */
    public boolean isReplyLoading;
    public HotRecommendAdapter hotRecommendAdapter;
    public PrepareView prepareView;
    public TitleView titleView;
    /**
     * The three flags below default to false when their extras are absent.
     */
    public boolean positionToComment;
    public boolean isMp;
    public boolean isDatura;
    /**
     * Next comment page to request. It starts at 1 and is incremented only after a non-empty page
     * arrives, so an empty or failed load requests the same page again.
     */
    public int page = 1;
    public int pageSize = 20;
    public int firstPage = 1;
    public int maxPageSize = 100;
    /**
     * Filled by calcCommentOffset; it is the vertical distance from just below the player to the
     * comment title.
     */
    public int commentScrollOffset = 0;
    public int selectedIndex;
    public static final int DEFAULT_FLAG = 0;
    public Poster poster;
    /**
     * Reset in onResume; onPause subtracts it from the current time to get the viewing time to
     * report.
     */
    public long viewStartTime = System.currentTimeMillis();
    public CommentContract.ICommentPresenter commentPresenter;
    public String contentUrl;
    public String collectionUrl;
    public String starUrl;
    public String commentUrl;
    /**
     * The five endpoint paths are set together in initData from isDatura.
     */
    public String readRecordUrl;

    @Override
    public IBasePresenter createPresenter() {
        // This presenter serves detail, like and collect; comments go through a second presenter
        // created in initData.
        return new VideoDetailPresenter(activity);
    }

    @Override
    public void applyStatusBarStyle() {
        // Black status bar, with fitsSystemWindows so the content is laid out below it.
        ImmersionBar
                .with(activity)
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        // The comment presenter must be created, attached and observed before initViews, because
        // initViews calls loadComments on it.
        commentPresenter = new CommentPresenter(activity);
        commentPresenter.attachView(this);
        getLifecycle().addObserver(commentPresenter);
        Intent intent = getIntent();
        // Without an intent, the strings stay null and the flags stay false.
        if (intent != null) {
            postId = intent.getStringExtra("postId");
            contentType = intent.getStringExtra("contentType");
            isMp = intent.getBooleanExtra("isMp", false);
            positionToComment = intent.getBooleanExtra("positionToComment", false);
            isDatura = intent.getBooleanExtra("isDatura", false);
        }

        // Accumulates every comment loaded so far across pages; showComments compares its size
        // with the server count to stop paging.
        comments = new ArrayList<>();

        // Datura posts use the fixed paths below; otherwise all five paths are set to empty
        // strings.
        if (isDatura) {
            contentUrl = "/datura/v1/content";
            collectionUrl = "/datura/v1/collection";
            starUrl = "/datura/v1/star";
            commentUrl = "/datura/v1/comment";
            readRecordUrl = "/datura/v1/taskcenter/read";
        } else {
            contentUrl = "";
            collectionUrl = "";
            starUrl = "";
            commentUrl = "";
            readRecordUrl = "";
        }
        // Runs last because the views use postId and commentUrl, which are set above.
        initViews();
    }

    public void initViews() {
        binding.player.addOnStateChangeListener(this);
        // Fixes the player at a 16:9 box across the full screen width: a 1080 px width gives 1080
        // * 9 / 16 = 607 px of height after integer division.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.player.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidth(activity);
        layoutParams.height = layoutParams.width * 9 / 16;
        // Control components are stacked in the order they are added, with rotation-driven
        // orientation disabled.
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(false);
        prepareView = new PrepareView(this);
        prepareView.setOnClickListener(new PrepareViewClickListener(prepareView));
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new GestureView(this));
        controller.setCanChangePosition(true);
        titleView = new TitleView(this);
        // The title view reports control-state changes back to this activity.
        titleView.setControlStateChange(this);
        controller.addControlComponent(titleView);
        binding.player.setVideoController(controller);

        binding.loadingView.setLoadingLayout();
        // Pull-to-refresh is off; only load-more is enabled, and it calls onLoadMore.
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);

        FontUtils.setDefaultTextIcon(activity, binding.tvCommentIcon, R.color.primaryText, R.string.txt_icon_news_comment);
        binding.ivback.setOnClickListener(new FinishClickListener(this));
        // The adapter starts empty and is filled by showComments.
        commentAdapter = new CommentSectionQuickAdapter(R.layout.comment_header_item, R.layout.comment_item, new ArrayList<CommentSection>());
        binding.rvComment.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvComment.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildLongClickListener(new CommentLongClickListener(this));
        commentAdapter.setOnItemChildClickListener(new CommentChildClickListener(this));
        binding.tvSendComment.setOnClickListener(new ReplyClickListener(this));
        binding.tvCommentIcon.setOnClickListener(new CommentScrollClickListener(this));
        ViewUtils.setBackground(activity, binding.llLike, 1, R.color.secondGapLine,
                R.color.fiveLevelsBackground, 24);
        ViewUtils.setBackground(activity, binding.llCollect, 1, R.color.secondGapLine,
                R.color.fiveLevelsBackground, 24);
        ViewUtils.setBackground(activity, binding.llShare, 1, R.color.secondGapLine,
                R.color.fiveLevelsBackground, 24);
        binding.llLike.setOnClickListener(new LikeClickListener(this));
        binding.llCollect.setOnClickListener(new CollectClickListener(this));
        binding.llShare.setOnClickListener(new ShareClickListener(this));
        binding.loadingView.setLoadClickListener(new LoadRetryListener(this));

        // First ad request for this post; the poster it yields is handled by AdPosterListener.
        AdApi.getInstance(activity).loadAd(3, null, postId,
                new AdPosterListener(this));

        // Requests page 1, because page still holds its initial value.
        commentPresenter.loadComments(commentUrl, isMp, postId, page, pageSize);
    }

    /**
     * 计算评论标题相对视频区域下方的滚动距离
     */
    public final void calcCommentOffset() {
        int[] loc = new int[2];
        binding.tvComment.getLocationInWindow(loc);
        // Subtracts the 16:9 player height and the status bar height from the title's window y.
        // For example, y 1400, width 1080 (player 607) and a 72 px status bar give 721.
        commentScrollOffset = loc[1] - DeviceUtils.getScreenWidth(activity) * 9 / 16 - StatusBarHelper.getStatusBarHeight(activity);

    }

    /**
     * 主视频全屏时广告播放器也进入全屏
     * 然后设置广告第一帧图片
     * 再开始播放广告视频
     */
    public final void showVideoAd() {
        // The ad player follows the main player into fullscreen so the ad is not shown in a small
        // frame.
        if (binding.player.isFullScreen()) {
            BaseVideoView adPlayer = binding.videoAdView.binding.adPlayer;
            if (adPlayer != null) {
                adPlayer.startFullScreen();
            }
        }
        if (poster != null) {
            // Only the first thumb is used as the ad's prepare image.
            if (poster.thumbs != null && poster.thumbs.size() > 0) {
                binding.videoAdView.setPrepareThumb(poster.thumbs.get(0).thumb);
            }
            binding.videoAdView.setVisibility(View.VISIBLE);
            // Playback starts only when the poster has a video URL; otherwise the ad view is shown
            // with just its thumb.
            if (poster.video != null && !TextUtils.isEmpty(poster.video.url)) {
                VideoAdView videoAdView = binding.videoAdView;
                BaseVideoView adPlayer = videoAdView.binding.adPlayer;
                if (adPlayer != null) {
                    adPlayer.start();
                    VideoAdTitleView adTitleView = videoAdView.titleView;
                    Poster adPoster = videoAdView.poster;
                    // Duration comes from the ad view's own poster; 0 is shown as "1S" and 15 as
                    // "15S".
                    adTitleView.tvDuration.setText(adPoster.duration == 0 ? "1S" : adPoster.duration + "S");
                    adTitleView.durationLayout.setVisibility(View.VISIBLE);
                    AdVodControlView controlView = videoAdView.vodControlView;
                    if (videoAdView.poster != null) {
                        controlView.tvAdvertiser.setText(videoAdView.poster.advertiser);
                    }
                }
            }
        }

    }

    public final void playMainVideo() {
        if (newsDetail != null) {
            if (newsDetail.payload != null && !TextUtils.isEmpty(newsDetail.payload.url)) {
                // The ad player is released and hidden before the main video starts, so the two do
                // not play at once.
                binding.videoAdView.release();
                binding.videoAdView.setVisibility(View.GONE);
                // Setting the thumb is skipped while the activity is finishing.
                if (!isFinishing()) {
                    prepareView.setThumb(newsDetail.payload.thumb);
                }
                binding.player.setUrl(newsDetail.payload.url);
                binding.player.start();
            }
        }

    }

    public final void updateCollectButton() {
        // Requires newsDetail to be set; it dereferences the field without a null check.
        if (newsDetail.isCollection) {
            binding.tvCollect.setText(R.string.collected);
        } else {
            binding.tvCollect.setText(R.string.collect);
        }
    }

    public final void updateLikeButton() {
        // A count of zero or less shows the "like" label instead of a number.
        if (newsDetail.likeCount > 0) {
            binding.tvZan.setText(newsDetail.likeCount + "");
        } else {
            binding.tvZan.setText(R.string.like);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests whatever page showComments last advanced to.
        commentPresenter.loadComments(commentUrl, isMp, postId, page, pageSize);
    }

    @Override
    public void onLikeResult(boolean result, TaskTip taskTip) {
        // isLiked and the count change only when the request succeeded; the label and icon below
        // are then redrawn from the resulting flag.
        if (result) {
            newsDetail.isLiked = !newsDetail.isLiked;
            if (newsDetail.isLiked) {
                // For example, a count of 4 becomes 5 when the post turns liked, and 3 when it
                // turns unliked.
                newsDetail.likeCount = newsDetail.likeCount + 1;
            } else {
                newsDetail.likeCount = newsDetail.likeCount - 1;
            }
        }
        updateLikeButton();
        // The animation and icon refresh run even when the request failed; the icon then shows the
        // unchanged state.
        AnimationUtil.scale(binding.ivLikeIcon);
        binding.ivLikeIcon.setImageResource(newsDetail.isLiked ?
                R.mipmap.icon_detail_liked : R.mipmap.icon_detail_like);
    }

    @Override
    public void onCollectResult(boolean result, TaskTip taskTip) {
        // The flag flips only on success, so the label and icon below reflect the server-confirmed
        // state.
        if (result) {
            newsDetail.isCollection = !newsDetail.isCollection;
        }
        updateCollectButton();
        AnimationUtil.scale(binding.ivCollectIcon);
        binding.ivCollectIcon.setImageResource(newsDetail.isCollection ?
                R.mipmap.icon_detail_collected : R.mipmap.icon_detail_collection);
    }

    @Override
    public void onDetailLoaded(int errorCode, NewsDetailEntity detail) {
        // This error code switches to the CONTENT_DELETE style and skips all the other setup.
        if (errorCode == 10008) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.CONTENT_DELETE);
            return;
        }
        if (detail == null) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            return;
        }
        // Stored before the update calls below, which read newsDetail.
        newsDetail = detail;
        if (newsDetail.statement) {
            binding.tvOriginal.setVisibility(View.VISIBLE);
        } else {
            binding.tvOriginal.setVisibility(View.GONE);
        }
        titleView.setTitle(newsDetail.title);
        updateLikeButton();
        updateCollectButton();
        // Second ad request, made only after the detail loads; its result is handled by
        // PosterListLoader.
        AdApi.getInstance(activity).loadAd(2, null, postId, new PosterListLoader(this));
        binding.ivLikeIcon.setImageResource(newsDetail.isLiked ?
                R.mipmap.icon_detail_liked : R.mipmap.icon_detail_like);
        binding.ivCollectIcon.setImageResource(newsDetail.isCollection ?
                R.mipmap.icon_detail_collected : R.mipmap.icon_detail_collection);
        binding.loadingView.setLoadSuccessLayout();
        binding.tvTitle.setText(detail.title);
        binding.tvSource.setText(detail.sourceAlias);
        // Joins brief and the two approver lines with newlines, skipping empty parts. "A", "B" and
        // "" give "A\nB"; "", "B" and "C" give "B\nC".
        String brief = detail.brief;
        if (!TextUtils.isEmpty(detail.first_approver)) {
            if (!TextUtils.isEmpty(brief)) {
                brief = brief + "\n" + detail.first_approver;
            } else {
                brief = detail.first_approver;
            }
        }
        if (!TextUtils.isEmpty(detail.final_approver)) {
            if (!TextUtils.isEmpty(brief)) {
                brief = brief + "\n" + detail.final_approver;
            } else {
                brief = detail.final_approver;
            }
        }
        binding.tvDesc.setText(brief);
        binding.tvDate.setText(detail.publishAtStr);
        if (TextUtils.isEmpty(detail.dutyEditor)) {
            binding.llResponsibleEditor.setVisibility(View.GONE);
        } else {
            binding.llResponsibleEditor.setVisibility(View.GONE);
            binding.tvEditor.setText(detail.dutyEditor);
        }
        // The main video starts right away when there is no ad video. It also starts when the
        // poster is an ending ad; otherwise it is not started here.
        if (poster == null || poster.video == null || TextUtils.isEmpty(poster.video.url)) {
            playMainVideo();
        }
        if (poster != null && poster.isEnding == 1) {
            playMainVideo();
        }

        // The recommend list is built only when the detail carries hot contents.
        if (detail.hotContents == null || detail.hotContents.size() == 0) {
            binding.rlHotRecommend.setVisibility(View.GONE);
        } else {
            binding.rlHotRecommend.setVisibility(View.VISIBLE);
            binding.rvHotRecommend.setLayoutManager(new LinearLayoutManager(activity));
            hotRecommendAdapter = new HotRecommendAdapter(R.layout.hot_recommend_item);
            binding.rvHotRecommend.setAdapter(hotRecommendAdapter);
            hotRecommendAdapter.setList(detail.hotContents);
            hotRecommendAdapter.setOnItemClickListener(new RecommendItemClickListener(this));
        }

        // The hint and the icon tell whether commenting is open for this post.
        if (newsDetail.enableComment) {
            binding.tvSendComment.setHint(R.string.send_comment);
            FontUtils.setDefaultTextIcon(activity, binding.tvCommentIcon, R.color.primaryText, R.string.txt_icon_news_comment);
        } else {

            binding.tvSendComment.setHint(R.string.comment_close);
            FontUtils.setDefaultTextIcon(activity, binding.tvCommentIcon, R.color.primaryText, R.string.txt_icon_cannot_comment);
        }
        // Posted with a 100 ms delay so the scroll restore runs after the new content has been
        // laid out.
        binding.tvComment.postDelayed(new VideoDetailRestoreScroll(this), 100);
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, for example leaving fullscreen; the activity closes only
        // if the player did not consume it.
        if (binding.player == null || !binding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Both players are released before super.onDestroy.
        binding.player.release();
        binding.videoAdView.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Milliseconds are converted to whole seconds, so 65,400 ms is reported as 65.
        long duration = System.currentTimeMillis() - viewStartTime;
        duration /= 1000;
        TaskApi.getInstance(getApplicationContext()).reportReadDuration(readRecordUrl, false,
                duration, postId, null);
        if (binding.player != null) {
            binding.player.pause();
        }
        // 仍在准备中的播放器直接释放
        if (binding.player.getCurrentPlayState() == 1) {
            binding.player.release();
        }
        BaseVideoView adPlayer = binding.videoAdView.binding.adPlayer;
        // The ad is paused only if it is playing, which mirrors the resume check in onResume.
        if (adPlayer != null && adPlayer.isPlaying()) {
            adPlayer.pause();
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Without a poster there is no ad to show after playback ends.
        if (poster == null) return;
        switch (playState) {
            // 播放完成
            case 5:
                // The ad is shown after playback ends only for a poster whose isEnding is 1.
                if (poster.isEnding == 1) {
                    showVideoAd();
                }
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer so that each onPause reports only the time since the last resume.
        viewStartTime = System.currentTimeMillis();
        if (binding.player != null) {
            binding.player.resume();
        }
        BaseVideoView adPlayer = binding.videoAdView.binding.adPlayer;
        // The ad player is resumed only when it is not already playing.
        if (adPlayer != null && !adPlayer.isPlaying()) {
            adPlayer.resume();
        }
    }

    @Override
    public void showPageComments(CommentDetailEntity data, int position) {
        // Cleared before the empty check so that a failed or empty reply load does not leave the
        // flag set.
        isReplyLoading = false;
        if (data == null || data.comments == null || data.comments.size() == 0) {
            return;
        }
        ((CommentSection) commentAdapter.getItem(position)).isExpand = true;
        commentAdapter.notifyItemChanged(position);
        commentAdapter.addData(position + 1, data.sections);

    }

    @Override
    public void showComments(CommentDetailEntity data) {
        // Ends the load-more spinner first, so it stops even when the page is empty.
        binding.smartRefreshLayout.finishLoadMore();
        if (data == null || data.comments == null || data.comments.size() == 0) {
            // An empty first page shows the empty-comment state and stops paging. An empty later
            // page returns without advancing page.
            if (page == 1) {
                binding.commentLoading.setLoadViewStyle(LoadingView.Type.COMMENT);
                binding.smartRefreshLayout.setNoMoreData(true);
            }
            return;
        }
        // Page 1 replaces the list; later pages are appended.
        if (page == 1) {
            commentAdapter.setList(data.sections);
        } else {
            commentAdapter.addData(data.sections);
        }
        comments.addAll(data.comments);
        // Paging stops only when the accumulated count exactly equals data.count.
        if (comments.size() == data.count) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }

        // The header count is taken from the first page only.
        if (page == 1) {
            if (data.total == 0) {
                binding.tvComment.setText(getString(R.string.comment));
                binding.tvCommentCount.setVisibility(View.GONE);
            } else {
                binding.commentLoading.setLoadSuccessLayout();
                binding.tvCommentCount.setVisibility(View.VISIBLE);
                binding.tvCommentCount.setText(Common.friendlyPv(data.total));
                binding.tvComment.setText(getString(R.string.comment) + " " + Common.friendlyPv(data.total));
            }

        }
        // Advanced only after a non-empty page, so the next load-more requests the following page.
        page++;
    }

    @Override
    public void showActionResult(boolean success, int position, TaskTip taskTip) {
        if (!success) {
            return;
        }
        // Expects the item at position to be a CommentSection that carries a comment.
        CommentEntity entity = ((CommentSection) commentAdapter.getItem(position)).comment;
        boolean isLiked = entity.star;
        int starCount = entity.starCount;
        // Flips the star state locally: a liked comment with 7 stars becomes unliked with 6.
        if (isLiked) {
            starCount--;
        } else {
            starCount++;
        }
        entity.star = !isLiked;
        entity.starCount = starCount;
        commentAdapter.notifyItemChanged(position);
    }
}
