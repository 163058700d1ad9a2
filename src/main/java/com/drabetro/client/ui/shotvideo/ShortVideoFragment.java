/*
 * Shows a vertically paged feed of short videos in which a single VideoView and TikTokController
 * are moved into whichever page is selected, with pull-to-refresh and load-more that ask the
 * presenter for further pages. loadData wires the refresh layout, the pager, the player and the
 * adapter, then either loads one item by content id or loads or reuses a list. Results return
 * through the ShortVideoView callbacks, such as onDataLoaded, onLikeResult and onFollowResult,
 * which patch the adapter's entity and its visible views in place. playVideoAt sets the review
 * overlays for the selected item, picks a cached proxy URL from PreloadManager, reports a view and
 * starts playback, while the pager's scroll callbacks pause and resume preloading by scroll
 * direction. The fields currentPosition, loading, refreshing, maxPostId and viewStartTime are
 * shared by all of these, and viewModel must be set by initPresenter before loadData runs.
 */
package com.drabetro.client.ui.shotvideo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BlogModifyEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.TaskTip;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.data.viewmodel.VideoViewModel;
import com.drabetro.client.databinding.FragmentShortVideoBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.RefreshRecommendVideoEvent;
import com.drabetro.client.tiktok.controller.TikTokController;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.ui.shotvideo.adapter.TikTokShortVideoAdapter;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.FontUtils;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;
import com.lorsatec.www.R;

import app.api.CollectionService;
import app.api.TaskApi;
import app.api.TaskCallback;
import app.event.FlagEvent;
import app.preload.PreloadManager;
import app.preload.PreloadTask;
import app.tiktok.render.TextureRenderViewFactory;
import app.ui.dialog.BlogEditDialog;
import app.ui.dialog.CommonDialog;
import app.shortvideo.listeners.ActivityResultFinisher;
import app.shortvideo.listeners.CommentTextUpdater;
import app.shortvideo.listeners.DeleteConfirmListener;
import app.shortvideo.listeners.EventPostRunnable;
import app.shortvideo.listeners.HideAnimationListener;
import app.shortvideo.listeners.ItemChildClickListener;
import app.shortvideo.listeners.OptionDialogClickListener;
import app.shortvideo.listeners.PagerLayoutListener;
import app.shortvideo.listeners.RejectReasonClickListener;
import app.shortvideo.listeners.RejectReasonDetailListener;
import app.shortvideo.listeners.ShortVideoClickListener;
import app.ui.shortvideo.ShortVideoView;
import d.b.a.LoginHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

/**
 * Receives presenter results as a ShortVideoView and pull gestures as an
 * OnRefreshLoadMoreListener; the BlogEditDialog.BlogEditCallback confirmation at the end of the
 * class takes no action.
 */
public class ShortVideoFragment extends BaseMvpFragment<FragmentShortVideoBinding, IBasePresenter> implements ShortVideoView, OnRefreshLoadMoreListener, BlogEditDialog.BlogEditCallback {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Registered in onCreate; operate(0) uses it to open the editor, and ActivityResultFinisher
     * receives the result.
     */
    public ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Entity last targeted for commenting or following; it is set to the first list item when the
     * list is passed in, and again in openCommentPage. onFollowResult reads its userId.
     */
    public BlogWorksEntity selectedEntity;
    public TikTokShortVideoAdapter adapter;
    public String collectionUrl;
    public TikTokController controller;
    /**
     * Adapter index of the page that is playing. It starts from params.pos, is reset to 0 when a
     * page replaces the list, and is updated by playVideoAt; the like, collect and follow updates
     * patch the views at this index.
     */
    public int currentPosition;
    /**
     * Size of the list passed in through params; onDataLoaded subtracts it from the adapter count
     * so that only paged-in items are compared against the server total.
     */
    public int initialListSize;
    /**
     * Blocks overlapping refresh and load-more requests; it is set when a request is sent and
     * cleared only in onCancel.
     */
    public boolean loading;
    /**
     * Read from preferences in initPresenter, replaced by the first item's order of each
     * RECOMMEND_BLOG or NEWS_LIST page, and sent as maxId with every page request.
     */
    public String maxPostId;
    public Dialog progressDialog;
    public PreloadManager preloadManager;
    public RecyclerView recyclerView;
    /**
     * These endpoint paths are assigned together in initPresenter and hold the datura paths only
     * when params.isDatura is set; otherwise they are empty strings.
     */
    public String starUrl;
    public String posterUrl;
    public String followUrl;
    public String reportUrl;
    public String contentUrl;
    public String readTaskUrl;
    public String statsUrl;
    public VideoViewModel viewModel;
    public VideoView videoView;
    /**
     * Set when onStop or onPageHidden pause a video that was playing, and cleared by onPageShown.
     */
    public boolean paused = false;
    /**
     * When true, the next non-empty page replaces the adapter list instead of being appended;
     * onRefresh sets it and onLoadMore clears it.
     */
    public boolean refreshing = true;
    /**
     * Start in milliseconds of the watch interval being measured; onResume and onPageShown reset
     * it, and each report restarts it.
     */
    public long viewStartTime = System.currentTimeMillis();
    /**
     * Order value of the last played entity, saved under last_post_id on every play and again in
     * onDetach.
     */
    public String lastPostId;

    /**
     * The page-change callback, holding the fragment for the runnables it posts.
     */
    public abstract class PageChangeHolder extends ViewPager2.OnPageChangeCallback {
        /**
         * Captures the outer fragment so the anonymous page callback can hand it to helpers such
         * as CommentTextUpdater together with itself.
         */
        public final ShortVideoFragment fragment = ShortVideoFragment.this;
    }

    /**
     * Looks through the pager's attached RecyclerView children for the holder at the requested
     * position and moves the shared player there. If no attached child matches, the overlays are
     * still updated but nothing is played and currentPosition is left unchanged.
     */
    public static void playVideoAt(ShortVideoFragment fragment, int position) {
        int childCount = fragment.recyclerView.getChildCount();
        // The position must be a valid adapter index, because the entity is read without a null
        // check.
        BlogWorksEntity blogWorksEntity = (BlogWorksEntity) fragment.adapter.getItem(position);
        BlogModifyEntity modifyEntity = blogWorksEntity.modifyEntity;
        ((ShortVideoContract.IShortViewPresenter) fragment.presenter).showModifyResult(blogWorksEntity);
        // The right-hand action column is hidden first, and only the final branch shows it again,
        // so items in a review state play without it.
        if (fragment.adapter.getViewByPosition(position, R.id.llRight) != null) {
            fragment.adapter.getViewByPosition(position, R.id.llRight).setVisibility(8);
        }
        // Status 0 or 10 shows the under-review banner, status 2 or 13 shows the rejected banner
        // with its icon and text, and any other status hides both banners; the first two branches
        // also hide the comment box, while the last one leaves it as it was.
        if (10 == blogWorksEntity.status || blogWorksEntity.status == 0) {
            ((FragmentShortVideoBinding) fragment.binding).llRejected.setVisibility(8);
            ((FragmentShortVideoBinding) fragment.binding).tvSendComment.setVisibility(8);
            ((FragmentShortVideoBinding) fragment.binding).llUnderReview.setVisibility(0);
        } else if (13 == blogWorksEntity.status || 2 == blogWorksEntity.status) {
            FontUtils.setDefaultTextIcon(fragment.hostActivity, ((FragmentShortVideoBinding) fragment.binding).tvIconRejected, R.color.white, R.string.txt_icon_x);
            ((FragmentShortVideoBinding) fragment.binding).tvRejectReason.setText(fragment.getString(R.string.contribute_rejected));
            ((FragmentShortVideoBinding) fragment.binding).llRejected.setVisibility(0);
            ((FragmentShortVideoBinding) fragment.binding).llUnderReview.setVisibility(8);
            ((FragmentShortVideoBinding) fragment.binding).tvSendComment.setVisibility(8);
        } else {
            ((FragmentShortVideoBinding) fragment.binding).llRejected.setVisibility(8);
            ((FragmentShortVideoBinding) fragment.binding).llUnderReview.setVisibility(8);
            if (fragment.adapter.getViewByPosition(position, R.id.llRight) != null) {
                fragment.adapter.getViewByPosition(position, R.id.llRight).setVisibility(0);
            }
        }
        for (int index = 0; index < childCount; index++) {
            // Each page's root view is expected to carry its TikTokHolder as its tag, and the
            // holder's position is matched against the requested index.
            TikTokShortVideoAdapter.TikTokHolder tikTokHolder = (TikTokShortVideoAdapter.TikTokHolder) fragment.recyclerView.getChildAt(index).getTag();
            if (tikTokHolder.position == position) {
                // The single player is released and detached from its old page before it is
                // reattached, so it never has two parents and the previous stream stops.
                fragment.videoView.release();
                ViewUtils.removeSelfFromParent(fragment.videoView);
                BlogWorksEntity entity = (BlogWorksEntity) fragment.adapter.getData().get(position);
                String videoUrl = entity.videoUrl;
                fragment.lastPostId = entity.order;
                // The last viewed post is persisted on every play, not only when the fragment
                // detaches.
                SharedPreferencesHelper.getInstance(fragment.hostActivity).saveKey("last_post_id", fragment.lastPostId);
                // With a payload, the raw URL is used, or the local proxy URL once the preload
                // cache holds the file, and any pending preload task for that URL is cancelled
                // because the player now fetches it. Without a payload, the player gets an empty
                // URL.
                if (entity.payLoad != null) {
                    PreloadManager preloadManager = fragment.preloadManager;
                    String rawUrl = entity.videoUrl;
                    PreloadTask task = preloadManager.preloadTasks.get(rawUrl);
                    if (task != null) {
                        task.cancel();
                    }
                    if (preloadManager.isCached(rawUrl)) {
                        videoUrl = preloadManager.proxyServer.getProxyUrl(rawUrl);
                    }
                } else {
                    videoUrl = "";
                }
                // Report a view of this post
                CollectionService collectionService = CollectionService.getInstance(fragment.hostActivity);
                String statsUrl = fragment.statsUrl;
                String postId = entity.postId;
                Params params = new Params();
                // The datura path is chosen when statsUrl is non-empty, which initPresenter sets
                // only for isDatura; the post id is appended, so postId 42 becomes
                // "/datura/v1/stats/42".
                String statsPath = !TextUtils.isEmpty(statsUrl) ? "/datura/v1/stats" : "/guzzle/v1/stats";
                // The view report is sent without waiting; TaskCallback handles whatever comes
                // back.
                CloudBlobRequest.getInstance().getData(statsPath + "/" + postId, params, String.class, new TaskCallback(collectionService, collectionService.context));
                fragment.videoView.setUrl(videoUrl);
                // The page's tiktok view becomes a controller component, and the player is
                // inserted at child index 0 so that it sits beneath the page's other children.
                fragment.controller.addControlComponent(tikTokHolder.tiktokView, true);
                tikTokHolder.videoContainer.addView(fragment.videoView, 0);
                fragment.videoView.start();
                // currentPosition changes only once playback has started; onPageSelected compares
                // against it to skip re-selection of the same page, and the return ends the child
                // scan.
                fragment.currentPosition = position;
                return;
            }
        }
    }

    @Override
    public void loadData() {
        // This is the base class's initPresenter, not the override below, so viewModel, the
        // endpoint URLs and currentPosition must already be set when loadData runs.
        super.initPresenter();
        this.binding.smartRefreshLayout.setEnableRefresh(true);
        this.binding.smartRefreshLayout.setEnableAutoLoadMore(false);
        this.binding.smartRefreshLayoutHeader.setMode(true);
        this.binding.smartRefreshLayoutFooter.setMode(true);
        this.binding.smartRefreshLayout.setEnableHeaderTranslationContent(false);
        this.binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        this.binding.smartRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderFinish(RefreshHeader refreshHeader, boolean success) {
                ((FragmentShortVideoBinding) ShortVideoFragment.this.binding).smartRefreshLayout.postDelayed(EventPostRunnable.INSTANCE, 500L);
            }

            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean dragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Broadcasts true once the header has been pulled more than 10 px and false
                // otherwise; onPageHidden posts false to clear it.
                EventBus.getDefault().post(new FlagEvent(offset > 10));
            }
        });
        // Up to five pages on each side stay bound, so neighbouring pages remain among the
        // RecyclerView children that playVideoAt searches.
        this.binding.viewPager.setOffscreenPageLimit(5);
        // 2 is OVER_SCROLL_NEVER, which turns off the overscroll glow at both ends of the feed.
        this.binding.viewPager.setOverScrollMode(2);
        // One player and one controller serve the whole fragment; playVideoAt moves them from page
        // to page instead of creating one per item.
        this.videoView = new VideoView(this.hostActivity);
        this.controller = new TikTokController(this.hostActivity);
        this.videoView.setRenderViewFactory(new TextureRenderViewFactory());
        this.videoView.setVideoController(this.controller);
        // Looping makes each video restart when it ends, instead of stopping on its last frame.
        this.videoView.setLooping(true);
        ViewUtils.setBackground(this.hostActivity, this.binding.tvSendComment, 0, R.color.color_222226, R.color.color_222226, getResources().getDimensionPixelSize(R.dimen.qb_px_17), 0);
        // The comment input bar is shown only when the host activity is a ShortVideoActivity.
        if (this.hostActivity instanceof ShortVideoActivity) {
            this.binding.tvSendComment.setVisibility(0);
        } else {
            this.binding.tvSendComment.setVisibility(8);
        }
        // The adapter is built from params.list, so items passed in by the caller appear without a
        // request.
        this.adapter = new TikTokShortVideoAdapter(this.hostActivity, R.layout.item_tiktok_video, this.viewModel.params.list);
        this.binding.viewPager.setAdapter(this.adapter);
        // Jumps to the start page taken from params.pos, without animation.
        this.binding.viewPager.setCurrentItem(this.currentPosition, false);
        this.binding.viewPager.registerOnPageChangeCallback(new PageChangeHolder() {
            // lastPosition is the page a drag began on, and reverseScroll records whether the
            // current drag moves toward lower indexes.
            public int lastPosition;
            public boolean reverseScroll;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // State 1 is SCROLL_STATE_DRAGGING; the page the drag began on is remembered
                // there.
                if (state == 1) {
                    this.lastPosition = ((FragmentShortVideoBinding) ShortVideoFragment.this.binding).viewPager.getCurrentItem();
                }
                PreloadManager preloadManager = ShortVideoFragment.this.preloadManager;
                int position = ShortVideoFragment.this.currentPosition;
                boolean reverse = this.reverseScroll;
                // State 0 is idle: preloading is re-enabled and uncached tasks ahead in the scroll
                // direction are run. At position 3 moving forward, tasks for 4, 5 and beyond run;
                // moving backward, tasks for 2, 1 and 0 run.
                if (state == 0) {
                    // Pager settled: resume preloading the items ahead in the scroll direction
                    L.d("resumePreload\uff1a" + position + " isReverseScroll: " + reverse);
                    preloadManager.preloadEnabled = true;
                    for (Map.Entry<String, PreloadTask> entry : preloadManager.preloadTasks.entrySet()) {
                        PreloadTask task = entry.getValue();
                        if (reverse) {
                            if (task.position < position && !preloadManager.isCached(task.url)) {
                                task.executeOn(preloadManager.executor);
                            }
                        } else if (task.position > position && !preloadManager.isCached(task.url)) {
                            task.executeOn(preloadManager.executor);
                        }
                    }
                } else {
                    // Pager moving: pause preloading of the items behind in the scroll direction
                    L.d("pausePreload\uff1a" + position + " isReverseScroll: " + reverse);
                    preloadManager.preloadEnabled = false;
                    for (Map.Entry<String, PreloadTask> entry : preloadManager.preloadTasks.entrySet()) {
                        PreloadTask task = entry.getValue();
                        if (reverse) {
                            if (task.position >= position) {
                                task.cancel();
                            }
                        } else if (task.position <= position) {
                            task.cancel();
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                int previous = this.lastPosition;
                // Callbacks that still report the starting page leave the direction unchanged; a
                // lower position marks a backward scroll, so a drag from 5 that reports 4 sets
                // reverseScroll to true.
                if (position == previous) {
                    return;
                }
                this.reverseScroll = position < previous;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Re-selecting the page that is already playing does nothing, so watch time is not
                // reported twice.
                if (position == ShortVideoFragment.this.currentPosition) {
                    return;
                }
                // Watch time is reported for the outgoing page before currentPosition moves; the
                // work for the new position is posted to the pager so that it runs after the
                // current frame.
                ShortVideoFragment.this.reportWatchDuration();
                ((FragmentShortVideoBinding) ShortVideoFragment.this.binding).viewPager.post(new CommentTextUpdater(this, position));
            }
        });
        // ViewPager2's first child is its internal RecyclerView, whose attached children
        // playVideoAt scans for the page holder.
        this.recyclerView = (RecyclerView) this.binding.viewPager.getChildAt(0);
        // 393216 is FOCUS_BLOCK_DESCENDANTS, so the views inside the pages cannot take focus.
        this.recyclerView.setDescendantFocusability(393216);
        this.adapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        if (this.viewModel == null && this.viewModel.params == null) {
            return;
        }
        this.binding.loadingView.setBackgroundColor(0);
        // A null dataType means a single item opened by id: the loading view is shown, refresh and
        // load-more are switched off, and loadContent fetches it by blogId.
        if (this.viewModel.params.dataType == null) {
            this.binding.loadingView.setLoadingLayout();
            this.binding.smartRefreshLayout.setEnableRefresh(false);
            this.binding.smartRefreshLayout.setEnableLoadMore(false);
            ((ShortVideoContract.IShortViewPresenter) this.presenter).loadContent(this.contentUrl, this.viewModel.params.isMp, this.viewModel.params.blogId);
        } else {
            this.binding.loadingView.setLoadSuccessLayout();
            // With no list passed in, the first page is requested and loading is set. Otherwise
            // the list is already in the adapter, so playback waits for the pager's layout through
            // PagerLayoutListener and the first item becomes selectedEntity.
            if (this.viewModel.params == null || this.viewModel.params.list == null || this.viewModel.params.list.size() == 0) {
                this.loading = true;
                this.binding.loadingView.setLoadingLayout();
                ((ShortVideoContract.IShortViewPresenter) this.presenter).loadVideoList(this.viewModel.params);
            } else {
                this.binding.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new PagerLayoutListener(this));
                this.selectedEntity = this.viewModel.params.list.get(0);
            }
            // positionToComment is a one-shot flag, cleared before the comment page opens;
            // onDataLoaded checks it as well, for lists that arrive later.
            if (this.viewModel.positionToComment) {
                this.viewModel.positionToComment = false;
                openCommentPage();
            }
        }
        this.binding.tvSendComment.setOnClickListener(new ShortVideoClickListener(this));
        // getItemOrNull allows for an empty adapter; without an item, or with comments disabled,
        // the bar reads as comments closed.
        BlogWorksEntity blogWorksEntity = (BlogWorksEntity) this.adapter.getItemOrNull(this.currentPosition);
        this.binding.tvSendComment.setText((blogWorksEntity == null || !blogWorksEntity.enableComment) ? this.hostActivity.getString(R.string.comment_close) : this.hostActivity.getString(R.string.send_comment));
        FontUtils.setDefaultTextIcon(getContext(), this.binding.tvIconUnderReview, R.color.white, R.string.txt_icon_history);
        FontUtils.setDefaultTextIcon(getContext(), this.binding.tvReasonMoreIcon, R.color.white, R.string.txt_icon_right);
        this.binding.ivMore.setOnClickListener(new OptionDialogClickListener(this));
        this.binding.tvRejectReason.setOnClickListener(new RejectReasonClickListener(this));
        this.binding.tvReasonMoreIcon.setOnClickListener(new RejectReasonDetailListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the fragment is started.
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultFinisher(this));
    }

    /**
     * Action 0 opens the release editor for the current item through activityLauncher, action 1
     * asks for delete confirmation, and any other value does nothing.
     */
    public void operate(int action) {
        if (action == 0) {
            // The bounds check stops a stale currentPosition from reading past the end of the
            // adapter.
            if (this.currentPosition < this.adapter.getItemCount()) {
                BlogWorksEntity item = (BlogWorksEntity) this.adapter.getItem(this.currentPosition);
                Intent intent = new Intent(this.hostActivity, BlogReleaseActivity.class);
                intent.putExtra("blogWorksEntity", item);
                this.activityLauncher.launch(intent);
            }
        } else if (action == 1) {
            CommonDialog commonDialog = new CommonDialog(this.hostActivity);
            commonDialog.title = getString(R.string.delete_content);
            commonDialog.hint = getString(R.string.delete_confirm_hint);
            // Runs only when the user confirms the deletion.
            commonDialog.confirmCallback = new DeleteConfirmListener(this);
            commonDialog.rightColor = ContextCompat.getColor(this.hostActivity, R.color.primaryText);
            commonDialog.rightText = getString(R.string.delete_confirm);
            commonDialog.leftText = getString(R.string.cancel);
            commonDialog.show();
        }
    }

    @Override
    public IBasePresenter createPresenter() {
        return new ShortVideoPresenter(this.hostActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // videoView exists only after loadData, so the cleanup runs only then. Every task in the
        // manager returned by getInstance is cancelled and removed before the player is released.
        if (this.videoView != null) {
            Iterator<Map.Entry<String, PreloadTask>> iterator = this.preloadManager.preloadTasks.entrySet().iterator();
            while (iterator.hasNext()) {
                iterator.next().getValue().cancel();
                iterator.remove();
            }
            this.videoView.release();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in initPresenter; the last played post id is saved again on
        // detach.
        EventBus.getDefault().unregister(this);
        SharedPreferencesHelper.getInstance(this.hostActivity).saveKey("last_post_id", this.lastPostId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the watch interval, so time spent in the background is not counted.
        this.viewStartTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports watch time before pausing; paused records that the video was playing when it was
        // stopped.
        reportWatchDuration();
        VideoView videoView = this.videoView;
        if (videoView != null && videoView.isPlaying()) {
            this.videoView.pause();
            this.paused = true;
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        EventBus.getDefault().register(this);
        this.preloadManager = PreloadManager.getInstance(this.hostActivity);
        // The view model is scoped to the host activity, so its params and positionToComment are
        // shared with the activity.
        this.viewModel = (VideoViewModel) new ViewModelProvider(this.hostActivity, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(VideoViewModel.class);
        if (this.viewModel == null && this.viewModel.params == null) {
            return;
        }
        // isDatura selects the datura endpoints; otherwise every path is an empty string, and
        // those empty strings are what reportWatchDuration and the stats path choice in
        // playVideoAt receive.
        if (this.viewModel.params.isDatura) {
            this.collectionUrl = "/datura/v1/collection";
            this.starUrl = "/datura/v1/star";
            this.posterUrl = "/datura/v1/poster";
            this.followUrl = "/datura/v1/mp/follow";
            this.reportUrl = "/datura/v1/system/report";
            this.contentUrl = "/datura/v1/content";
            this.readTaskUrl = "/datura/v1/taskcenter/read";
            this.statsUrl = "/datura/v1/stats";
        } else {
            this.readTaskUrl = "";
            this.statsUrl = "";
            this.followUrl = "";
            this.collectionUrl = "";
            this.starUrl = "";
            this.posterUrl = "";
            this.reportUrl = "";
            this.contentUrl = "";
        }
        this.maxPostId = SharedPreferencesHelper.getInstance(this.hostActivity).getKeyStringValue("max_post_id", "");
        this.lastPostId = SharedPreferencesHelper.getInstance(this.hostActivity).getKeyStringValue("last_post_id", "");
        // Seeds the request cursor with the stored max id, so the first page request carries it.
        this.viewModel.params.maxId = this.maxPostId;
        if (this.viewModel.params.list != null) {
            // Remembers how many items came with params, for the no-more-data check in
            // onDataLoaded.
            this.initialListSize = this.viewModel.params.list.size();
        }
        // The starting page comes from params.pos; loadData moves the pager there.
        this.currentPosition = this.viewModel.params.pos;
    }

    @Override
    public void onPageShown() {
        // Resumes the shared player, if one exists, and restarts the watch interval for the
        // visible item.
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.resume();
        }
        this.viewStartTime = System.currentTimeMillis();
        this.paused = false;
    }

    @Override
    public void onPageHidden() {
        // Reports watch time, pauses a playing video and, once the binding exists, ends any
        // refresh and posts FlagEvent(false) to clear the header-drag state.
        reportWatchDuration();
        VideoView videoView = this.videoView;
        if (videoView != null && videoView.isPlaying()) {
            this.videoView.pause();
            this.paused = true;
        }
        ViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            ((FragmentShortVideoBinding) viewBinding).smartRefreshLayout.finishRefresh();
            EventBus.getDefault().post(new FlagEvent(false));
        }
    }

    @Override
    public void initView() {
        // onDeleteResult cancels this progress dialog after a deletion.
        this.progressDialog = DialogUtils.getInstance(this.hostActivity).createProgressDialog(null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // A request is already pending; the gesture is ignored until onCancel clears the flag.
        if (this.loading) {
            return;
        }
        this.refreshing = false;
        try {
            TikTokShortVideoAdapter tikTokShortVideoAdapter = this.adapter;
            // The last adapter item's order becomes the lastId cursor for the next page, together
            // with maxPostId. Any exception from the lookup or the request is only logged, and
            // loading then stays false.
            BlogWorksEntity item = (BlogWorksEntity) tikTokShortVideoAdapter.getItem(tikTokShortVideoAdapter.getItemCount() - 1);
            VideoParams videoParams = this.viewModel.params;
            if (videoParams != null) {
                videoParams.lastId = item.order;
                videoParams.maxId = this.maxPostId;
            }
            ((ShortVideoContract.IShortViewPresenter) this.presenter).loadVideoList(videoParams);
            this.loading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (this.loading) {
            return;
        }
        this.refreshing = true;
        // pageNo restarts at 1; onDataLoaded advances it after each non-empty page.
        this.viewModel.params.pageNo = 1;
        try {
            // With nothing loaded there is nothing to refresh from, so the spinner is closed at
            // once.
            if (this.adapter.getItemCount() == 0) {
                this.binding.smartRefreshLayout.finishRefresh();
                return;
            }
            TikTokShortVideoAdapter tikTokShortVideoAdapter = this.adapter;
            // A refresh sends the same lastId and maxId cursor as load-more; because refreshing is
            // true, onDataLoaded replaces the list with the result.
            BlogWorksEntity item = (BlogWorksEntity) tikTokShortVideoAdapter.getItem(tikTokShortVideoAdapter.getItemCount() - 1);
            VideoParams videoParams = this.viewModel.params;
            if (videoParams != null) {
                videoParams.lastId = item.order;
                videoParams.maxId = this.maxPostId;
            }
            ((ShortVideoContract.IShortViewPresenter) this.presenter).loadVideoList(videoParams);
            this.loading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataLoaded(int code, List<BlogWorksEntity> list, int total) {
        // Code 10008 switches the loading view to its content-deleted style and ignores the list;
        // an empty list marks that there is no more data.
        if (code == 10008) {
            this.binding.loadingView.setLoadViewStyle(LoadingView.Type.CONTENT_DELETE);
        } else if (list == null || list.size() == 0) {
            this.binding.smartRefreshLayout.setNoMoreData(true);
        } else {
            // For recommend and news lists, the first item's order becomes the new maxPostId,
            // which is sent with later requests.
            if (this.viewModel.params.dataType == DataType.RECOMMEND_BLOG || this.viewModel.params.dataType == DataType.NEWS_LIST) {
                this.maxPostId = list.get(0).order;
            }
            // A page is appended only when the adapter already has items and this is not a
            // refresh. Otherwise it replaces the list, the pager returns to page 0, the comment
            // label is refreshed, and playback waits for layout through PagerLayoutListener.
            if (this.adapter.getData().size() != 0 && !this.refreshing) {
                this.adapter.addData(list);
            } else {
                this.currentPosition = 0;
                this.binding.loadingView.setLoadSuccessLayout();
                this.adapter.setList(list);
                this.binding.viewPager.setCurrentItem(0, false);
                BlogWorksEntity blogWorksEntity = (BlogWorksEntity) this.adapter.getItemOrNull(this.currentPosition);
                this.binding.tvSendComment.setText((blogWorksEntity == null || !blogWorksEntity.enableComment) ? this.hostActivity.getString(R.string.comment_close) : this.hostActivity.getString(R.string.send_comment));
                this.binding.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new PagerLayoutListener(this));
            }
            if (this.viewModel != null && this.viewModel.params != null && this.viewModel.params.list != null) {
                DataType dataType = this.viewModel.params.dataType;
                // Only items gained by paging count toward the total. With 3 items passed in, 23
                // in the adapter and a total of 20, 23 - 3 = 20 ≥ 20, so no more data is
                // requested.
                if ((dataType == DataType.NEWS_LIST || dataType == DataType.RECOMMEND_BLOG) && this.adapter.getItemCount() - this.initialListSize >= total) {
                    this.binding.smartRefreshLayout.setNoMoreData(true);
                }
            }
            if (this.viewModel.positionToComment) {
                this.viewModel.positionToComment = false;
                openCommentPage();
            }
            try {
                // The page number moves on only after a non-empty page; errors here are logged and
                // ignored.
                this.viewModel.params.pageNo++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancel() {
        // The only place that clears loading; both the load-more and refresh indicators are
        // finished.
        this.loading = false;
        this.binding.smartRefreshLayout.finishLoadMore();
        this.binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onFollowResult(int followState, boolean success, String message) {
        // The server message is always shown; the views change only on success.
        CustomToastUtils.show(this.hostActivity, message);
        if (!success) {
            return;
        }
        ImageView imageView = (ImageView) this.adapter.getViewByPosition(this.currentPosition, R.id.ivFollow);
        if (imageView != null) {
            // A followState of 1 shows the follow icon. Any other value shows the followed icon,
            // makes it unclickable and fades it out over 3 s, with HideAnimationListener acting
            // when the fade ends.
            if (followState == 1) {
                imageView.setVisibility(0);
                imageView.setImageResource(R.mipmap.icon_follow);
            } else {
                imageView.setClickable(false);
                imageView.setImageResource(R.mipmap.icon_followed);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(3000L);
                alphaAnimation.setRepeatCount(0);
                alphaAnimation.setAnimationListener(new HideAnimationListener(this, imageView));
                imageView.startAnimation(alphaAnimation);
            }
        }
        // isFollow is true when followState is 0; this fragment's own AttentionEvent subscriber
        // also receives the event and updates every item by the same user.
        EventBus.getDefault().post(new AttentionEvent(this.selectedEntity.userId, followState == 0));
    }

    @Override
    public void onLikeResult(boolean success, TaskTip taskTip) {
        if (!success) {
            return;
        }
        try {
            // After the server confirms, the like is toggled locally: the flag flips, the icon
            // swaps and the count moves by one. Liking at 5 shows 6, and unliking at 1 shows the
            // like label instead of 0; a missing view throws and is only logged.
            BlogWorksEntity blogWorksEntity = (BlogWorksEntity) this.adapter.getItem(this.currentPosition);
            if (blogWorksEntity == null) {
                return;
            }
            boolean wasLiked = blogWorksEntity.isLiked;
            blogWorksEntity.isLiked = !wasLiked;
            ((ImageView) this.adapter.getViewByPosition(this.currentPosition, R.id.ivLike)).setImageResource(wasLiked ? R.mipmap.short_like : R.mipmap.icon_liked);
            TextView textView = (TextView) this.adapter.getViewByPosition(this.currentPosition, R.id.tvLike);
            int likeCount = blogWorksEntity.likeCount;
            int newCount = wasLiked ? likeCount - 1 : likeCount + 1;
            blogWorksEntity.likeCount = newCount;
            if (newCount > 0) {
                textView.setText(String.valueOf(newCount));
            } else {
                textView.setText(R.string.like);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCollectResult(boolean success, TaskTip taskTip) {
        if (!success) {
            return;
        }
        try {
            // Mirrors onLikeResult for collecting: the flag flips, the icon swaps, the count moves
            // by one, and a count of 0 or less shows the collect label.
            BlogWorksEntity blogWorksEntity = (BlogWorksEntity) this.adapter.getItem(this.currentPosition);
            if (blogWorksEntity == null) {
                return;
            }
            boolean wasCollected = blogWorksEntity.isCollect;
            blogWorksEntity.isCollect = !wasCollected;
            ((ImageView) this.adapter.getViewByPosition(this.currentPosition, R.id.ivCollect)).setImageResource(wasCollected ? R.mipmap.short_collect : R.mipmap.icon_collected);
            TextView textView = (TextView) this.adapter.getViewByPosition(this.currentPosition, R.id.tvCollect);
            int collectCount = blogWorksEntity.collectCount;
            int newCount = wasCollected ? collectCount - 1 : collectCount + 1;
            blogWorksEntity.collectCount = newCount;
            if (newCount > 0) {
                textView.setText(String.valueOf(newCount));
            } else {
                textView.setText(R.string.collect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteResult(boolean finishPage) {
        // The current item is marked deleted and the entity itself is posted on EventBus; the
        // progress dialog is cancelled, and the host activity is closed only when finishPage is
        // true.
        BlogWorksEntity item = (BlogWorksEntity) this.adapter.getItem(this.currentPosition);
        item.delete = true;
        EventBus.getDefault().post(item);
        this.progressDialog.cancel();
        if (finishPage) {
            this.hostActivity.finish();
        }
    }

    /**
     * Reports whole seconds since viewStartTime for the current item, using integer division, so
     * 12.9 s becomes 12. It is skipped with no data or an out-of-range position, and it restarts
     * the interval so that no time is counted twice.
     */
    public final void reportWatchDuration() {
        TikTokShortVideoAdapter tikTokShortVideoAdapter = this.adapter;
        if (tikTokShortVideoAdapter == null || tikTokShortVideoAdapter.getData().size() == 0 || this.currentPosition >= this.adapter.getData().size()) {
            return;
        }
        long watchSeconds = (System.currentTimeMillis() - this.viewStartTime) / 1000;
        BlogWorksEntity blogWorksEntity = (BlogWorksEntity) this.adapter.getData().get(this.currentPosition);
        TaskApi.getInstance(this.hostActivity.getApplicationContext()).reportReadDuration(this.readTaskUrl, true, watchSeconds, blogWorksEntity.postId, null);
        this.viewStartTime = System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent attentionEvent) {
        if (attentionEvent == null || this.adapter == null) {
            return;
        }
        List data = this.adapter.getData();
        if (data.size() == 0) {
            return;
        }
        for (int index = 0; index < data.size(); index++) {
            BlogWorksEntity blogWorksEntity = (BlogWorksEntity) data.get(index);
            if (blogWorksEntity.userId.equals(attentionEvent.id)) {
                blogWorksEntity.isFollowed = attentionEvent.isFollow;
                ImageView imageView = (ImageView) this.adapter.getViewByPosition(index, R.id.ivFollow);
                if (imageView != null) {
                    imageView.setClickable(true);
                    if (attentionEvent.isFollow) {
                        imageView.setVisibility(4);
                        imageView.setImageResource(R.mipmap.icon_followed);
                    } else {
                        imageView.setVisibility(0);
                        imageView.setImageResource(R.mipmap.icon_follow);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshRecommendVideoEvent refreshRecommendVideoEvent) {
        if (refreshRecommendVideoEvent == null) {
            return;
        }
        if (refreshRecommendVideoEvent.refresh) {
            // autoRefresh shows the header and triggers onRefresh through the listener set in
            // loadData.
            this.binding.smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Opens comments for the current item. With comments disabled a toast is shown, a logged-out
     * user is sent to login, and otherwise ReplyCommentActivity opens with a CommentEntity built
     * from the item and params.
     */
    public final void openCommentPage() {
        if (this.currentPosition >= this.adapter.getItemCount()) {
            return;
        }
        BlogWorksEntity blogWorksEntity = (BlogWorksEntity) this.adapter.getItem(this.currentPosition);
        this.selectedEntity = blogWorksEntity;
        if (!blogWorksEntity.enableComment) {
            CustomToastUtils.show(this.hostActivity, R.string.comment_close);
        } else if (!AccountUtils.isLogin(this.hostActivity)) {
            LoginHelper.startLogin(this.hostActivity);
        } else {
            Intent intent = new Intent(this.hostActivity, ReplyCommentActivity.class);
            CommentEntity commentEntity = new CommentEntity();
            // The comment target is the item's postId with commentType 0, and it carries the isMp
            // and isDatura flags from params so that replies reach the matching endpoint set.
            commentEntity.contentId = this.selectedEntity.postId;
            commentEntity.isMp = this.viewModel.params.isMp;
            commentEntity.commentType = 0;
            commentEntity.isDatura = this.viewModel.params.isDatura;
            intent.putExtra("CommentEntity", commentEntity);
            AnimationUtil.setActivityAnimation(this.hostActivity, intent, 7);
        }
    }

    @Override
    public void onConfirm() {
    }
}
