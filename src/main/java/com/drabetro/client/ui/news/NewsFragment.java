/*
 * Shows a paged news list for one menu column in a RecyclerView inside a pull-to-refresh layout.
 * initPresenter reads the column from the fragment arguments, registers for EventBus and builds a
 * shared video player. loadData wires up the list, asks the presenter for page 1 and shows a
 * skeleton. The presenter answers through showMenuNews, which fills or extends the adapter and
 * advances page; refresh resets page and loadedCount before asking again, while load-more reuses
 * the current page. EventBus handlers patch follow, collect, like and ad state in the loaded
 * items, and the player is released when the page hides while playing, when a row leaves the
 * window outside full screen, or when the fragment is destroyed.
 */
package com.drabetro.client.ui.news;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.DividerItemDecoration2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.CommonActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BannerEntity;
import com.drabetro.client.data.model.ListAdAction;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.data.model.TaskTip;
import com.drabetro.client.databinding.FragmentNewsBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.CollectEvent;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.client.player.CompleteView;
import com.drabetro.client.player.ErrorView;
import com.drabetro.client.player.GestureView;
import com.drabetro.client.player.StandardVideoController;
import com.drabetro.client.player.TitleView;
import com.drabetro.client.player.VodControlView;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.NewsDataProcess;
import com.drabetro.client.utils.ReadItemUtils;
import com.drabetro.client.view.CustomRefreshHeader;
import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.SpaceBannerView;
import com.drabetro.client.view.TopComponentView;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.event.IndexFlagEvent;
import app.event.LoginEvent;
import app.news.NewsFragmentHolder;
import app.news.NewsFragmentWrapper;
import app.news.NewsItemClickListener;
import app.news.NewsItemUpdateListener;
import app.news.NewsItemUpdater;
import app.news.NewsLoadClickListener;
import app.news.NewsScrollListener;
import app.news.NewsView;
import app.news.NewsVideoStateListener;
import app.news.OwnHomeClickListener;
import app.news.PublishClickListener;
import app.news.VoteSubmitter;

import d.b.a.LoginHelper;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Fragment that shows one menu column's news, acting both as the presenter's NewsView and as the
 * refresh layout's refresh and load-more listener.
 */
public class NewsFragment extends BaseMvpFragment<FragmentNewsBinding, IBasePresenter> implements OnRefreshLoadMoreListener, NewsView {

    /**
     * 当前页数、每页数量
     */
    public int page = 1;
    /**
     * Sent as the page size on each loadNews call. page starts at 1 and showMenuNews advances it
     * after each processed response, so between responses it names the next page to request.
     */
    public int pageSize = 20;
    /**
     * 是否是 isMp 栏目
     */
    public boolean isMpMenu;
    /**
     * 菜单id，menuEntity.id
     */
    public String menuId;
    /**
     * 传入的位置索引
     */
    public int index = -1;

    /**
     * Computed by initView from the column's flags and applied as the height of headerBgView and
     * fixedHeaderView.
     */
    public int headerHeight = 0;
    /**
     * 加载中骨架屏
     */
    public SkeletonScreen skeletonScreen;
    /**
     * Running total of posts received since the last refresh, compared with the server's count to
     * decide when no more data is left.
     */
    public int loadedCount;
    /**
     * removeDuplicate filters newly received items against those already in a given list.
     */
    public NewsDataProcess<NewsItemEntity> dataProcess;//数据处理
    public NewsMultiAdapter adapter;
    public MenuEntity menuEntity;
    /**
     * Last response passed to showMenuNews, also read there when binding a component-style top
     * block.
     */
    public MenuNewsEntity currentEntity;
    public LinearLayoutManager layoutManager;

    /**
     * True when the latest response carried a big popup ad; handed to loadMenuData on a first-page
     * load.
     */
    public boolean hasBigPopup;
    public SpaceBannerView bannerView;//顶部轮播图
    /**
     * Adapter position of the row whose video is playing, or -1 when none; releaseVideo resets it.
     */
    public int playingPosition = -1;
    /**
     * Single player instance built in initPresenter and shared by the list rows.
     */
    public VideoView videoView;
    public StandardVideoController videoController;
    public CompleteView completeView;
    public ErrorView errorView;
    public TitleView titleView;
    /**
     * Posters waiting for flushPendingPosters to insert them; a first-page load clears this before
     * setting new data.
     */
    public List<Poster> pendingPosters;


    /**
     * Scrolls back to the top when rows exist, then starts an automatic refresh, which reaches
     * onRefresh through the listener set in loadData and reloads page 1.
     */
    @Override
    public void refreshContent() {
        if (adapter != null && adapter.getItemCount() > 0)
            binding.recyclerView.scrollToPosition(0);
        binding.smartRefreshLayout.autoRefresh();
    }

    /**
     * Stops the video only when it is playing as the page leaves view; a paused or idle player is
     * left as it is.
     */
    @Override
    public void onPageHidden() {
        if(videoView != null && videoView.isPlaying() )
            releaseVideo();
    }

    /**
     * Reloads the avatar when the page comes back, skipped while no host activity is attached.
     */
    @Override
    public void onPageShown() {
        if(hostActivity == null)return;
        loadAvatar();
    }

    @Override
    public IBasePresenter createPresenter() {
        return new NewsPresenter(hostActivity);
    }

    /**
     * Inserts each pending poster at its own position, or appends it when that position falls
     * outside the data range. Example: itemCount 23 with 2 headers and 1 footer gives 20 data
     * rows, so a poster at position 5 goes in at 5 unless the row there already holds an equal
     * poster, and one at position 25 is appended. An exception is printed and leaves
     * pendingPosters set, though earlier posters may already be inserted.
     */
    public final void flushPendingPosters() {
        // Does nothing when no posters are pending. The list is cleared once its posters are
        // placed, so a later page load does not add them again.
        if (pendingPosters == null || pendingPosters.size() == 0) return;
        try {
            for (int i = 0; i < pendingPosters.size(); i++) {
                Poster poster = pendingPosters.get(i);
                NewsItemEntity item = new NewsItemEntity();
                item.poster = poster;
                // A poster that LoginHelper.createPosterView returns null for is skipped rather
                // than inserted.
                if (LoginHelper.createPosterView(hostActivity, poster, null) == null) {
                    item = null;
                }
                int position = poster.position;

                // Header and footer views are subtracted so the position is checked against the
                // data list rather than all adapter rows.
                if (adapter != null && item != null && position >= 0 && position < adapter.getItemCount() -
                    adapter.getHeaderLayoutCount() - adapter.getFooterLayoutCount()) {
                    if (!poster.equals(adapter.getItem(position).poster))
                        adapter.addData(position, item);
                } else if (adapter != null && item != null) {
                    adapter.addData(item);
                }
            }
            pendingPosters = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the player, leaves full screen if it is active, and puts the host back to portrait,
     * since the controller is allowed to change orientation.
     */
    public final void releaseVideo() {
        if (videoView == null)
            return;
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (hostActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playingPosition = -1;

    }

    /**
     * 刷新头像
     */
    public void loadAvatar() {

        // Loads the account avatar into the header image, showing the default user icon while
        // loading and on failure.
        Glide.with(hostActivity).load(AccountUtils.getAvatar(hostActivity))
                .placeholder(ImageHelper.getDrawable(hostActivity, R.mipmap.default_user_icon))
                .error(ImageHelper.getDrawable(hostActivity, R.mipmap.default_user_icon))
                .into(binding.ivAvatar);
    }

    /**
     * NewsView的方法
     * 显示当前栏目新闻数据
     * @param entity
     */
    @Override
    public void showMenuNews(MenuNewsEntity entity) {
        // Ignores responses that arrive before loadData has created the adapter.
        if (adapter == null)
            return;
        currentEntity = entity;

        // A response counts as empty only when it has no posts, no banner posts and no tops list.
        // In that case page 1 shows the no-content view, and any page closes load-more. A response
        // with no posts but with banners or tops still goes on to render them.
        if (entity == null || entity.posts == null || entity.posts.size() == 0) {
            BannerEntity banners = entity == null ? null : entity.banners;
            BannerEntity tops = entity == null ? null : entity.tops;
            if (banners == null || banners.posts == null || banners.posts.size() == 0) {
                if (tops == null || tops.posts == null) {
                    if (page == 1) {
                        ((RecyclerViewSkeletonScreen) skeletonScreen).hide();
                        binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
                    }
                    binding.smartRefreshLayout.setNoMoreData(true);
                    return;
                }
            }
        }

        hasBigPopup = entity.bigPopupAd != null;
        binding.floatView.bindData(entity.popupAd);

        LoginHelper.showBigPopupAd(hostActivity, menuId, entity.bigPopupAd);
        binding.loadingView.setLoadSuccessLayout();
        AppCompatActivity activity = hostActivity;

        List<NewsItemEntity> listFromServer = new ArrayList<>();
        // On the first page the old headers are removed, so banners and tops from the previous
        // load are not added a second time.
        if (page == 1) {
            adapter.removeAllHeaderView();
        }

        // Each response with banner posts adds a new banner header and posts an IndexFlagEvent
        // carrying this column's index.
        if (entity.banners != null && entity.banners.posts != null) {
            EventBus.getDefault().post(new IndexFlagEvent(index, false));
            bannerView = new SpaceBannerView(hostActivity);
            bannerView.bindData(entity.banners);
            adapter.addHeaderView(bannerView);
        }

        // With no menu entity, or with isShowMain 2, the refresh area and a custom refresh header
        // get the sixLevelsBackground color, and the header's mode is set to false.
        if (menuEntity == null || menuEntity.isShowMain == 2) {
            RefreshHeader refreshHeader = binding.smartRefreshLayout.getRefreshHeader();
            CustomRefreshHeader customRefreshHeader = refreshHeader instanceof CustomRefreshHeader ? (CustomRefreshHeader) refreshHeader : null;
            if (customRefreshHeader != null) {
                binding.smartRefreshLayout.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.sixLevelsBackground));
                customRefreshHeader.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.sixLevelsBackground));
            }
            RefreshHeader refreshHeader1 = binding.smartRefreshLayout.getRefreshHeader();
            if (refreshHeader1 instanceof CustomRefreshHeader){
                ((CustomRefreshHeader)refreshHeader1).setMode(false);
            }
        }

        // Component-style tops become a header view at index 0, ahead of any banner; other tops go
        // into the list ahead of the regular posts.
        if (entity.tops != null && entity.tops.posts != null) {
            if (entity.tops.isComponent) {
                TopComponentView topComponentView = new TopComponentView(hostActivity);

                if (currentEntity.tops != null && currentEntity.tops.posts != null) {
                    topComponentView.bindData(currentEntity.tops.posts);
                }
                adapter.addHeaderView(topComponentView, 0);
            }else {
                listFromServer.addAll(entity.tops.posts);
            }
        }

        if (entity.posts != null) {
            loadedCount += entity.posts.size();
            // Posts are filtered against the tops already in listFromServer, so a post that is
            // also a top appears once.
            listFromServer.addAll(dataProcess.removeDuplicate(listFromServer,entity.posts));
        }
        // Example: count 45 with pageSize 20 gives loadedCount 20, then 40, then 45 on the third
        // page, at which point load-more is closed.
        if (entity.count == loadedCount) {
            // 所有数据已加载完毕
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        int originalCount = adapter.getData().size();
        int startPosition = 0;
        List<NewsItemEntity> list;
        // The first page replaces the list: data is cleared, read state is applied, and the result
        // is deduplicated against the now-empty list before setList. Later pages are deduplicated
        // against the existing rows and appended.
        if (page == 1) {
            ((RecyclerViewSkeletonScreen) skeletonScreen).hide();
            pendingPosters = null;
            adapter.getData().clear();
            list = dataProcess.removeDuplicate(adapter.getData(),
                    ReadItemUtils.getInstance().setReadProperty(activity, listFromServer));
            adapter.setList(list);
            loadMenuData(hasBigPopup, new NewsFragmentWrapper(this));
        }else {
            list =  dataProcess.removeDuplicate(adapter.getData(),
                    ReadItemUtils.getInstance().setReadProperty(activity, listFromServer));
            adapter.addData(list);
            // Example: with 20 rows loaded and 18 new ones appended, startPosition is 20, the
            // index of the first new row passed to submitVotes.
            startPosition = originalCount;
        }
        VoteSubmitter.getInstance(hostActivity).submitVotes(list, startPosition, new NewsItemUpdater(this));

        // Advanced only after a response is processed, so onLoadMore asks for the following page;
        // responses that return early as empty leave it unchanged.
        page++;
        // Places any posters still pending once the new rows are in the adapter, so their
        // positions refer to the updated list.
        if (pendingPosters != null) {
            flushPendingPosters();
        }
    }

    /**
     * 滑到最底部触发加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((NewsContract.INewsPresenter) presenter).loadNews(isMpMenu, menuId, page, pageSize);
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // The contribute bar shows only for a nav column whose menu entity marks the user as a
        // reporter.
        if (menuEntity != null && "nav".equals(menuEntity.type)) {
            binding.rlContribute.setVisibility(menuEntity.isReporter ? View.VISIBLE : View.GONE);
        }else {
            binding.rlContribute.setVisibility(View.GONE);
        }
        //头像位置的点击事件
        binding.ivAvatar.setOnClickListener(new OwnHomeClickListener(this));
        //“点击投稿”位置的点击事件
        binding.txtContribute.setOnClickListener(new PublishClickListener(this));
        //设置刷新和加载更多监听
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // 设置加载中展示页面
        binding.loadingView.setLoadingLayout();
        // 设置加载失败后点击加载回调
        binding.loadingView.setLoadClickListener(new NewsLoadClickListener(this));
        //创建一个LinearLayoutManager的实例
        layoutManager = new LinearLayoutManager(hostActivity);
        //关闭item变化动画
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // menuEntity must be non-null here, since topGap is read without a check. topGap selects
        // DividerItemDecoration2 instead of the standard divider; both use the same drawable.
        if (menuEntity.topGap) {
            DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(hostActivity, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ImageHelper.getDrawable(hostActivity, R.drawable.divider_item_decoration));
            binding.recyclerView.addItemDecoration(dividerItemDecoration);
        } else {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ImageHelper.getDrawable(hostActivity, R.drawable.divider_item_decoration));
            binding.recyclerView.addItemDecoration(dividerItemDecoration);
        }

        // The adapter is created before the first loadNews call, because showMenuNews returns
        // early while adapter is null.
        adapter = new NewsMultiAdapter(new NewsFragmentHolder(this), menuId);
        binding.recyclerView.setAdapter(adapter);

        ((NewsContract.INewsPresenter) presenter).loadNews(isMpMenu, menuId, page, pageSize);
        // The loading view switches to the content layout right away, and the skeleton below
        // stands in for rows until showMenuNews hides it on the first page.
        binding.loadingView.setLoadSuccessLayout();

        // Five shimmering placeholder rows from skeleton_style_one cover the list; showMenuNews
        // casts skeletonScreen back to RecyclerViewSkeletonScreen to hide it.
        RecyclerViewSkeletonScreen.Builder builder = new RecyclerViewSkeletonScreen.Builder(binding.recyclerView);
        builder.adapter(adapter);
        builder.shimmer(true);
        builder.angle(10);
        builder.color(R.color.light_transparent);
        builder.frozen(true);
        builder.duration(1200);
        builder.count(5);
        builder.load(R.layout.skeleton_style_one);
        skeletonScreen = builder.show();

        adapter.setOnItemClickListener(new NewsItemClickListener(this));
        binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Any row leaving the window stops the shared video, except while the player is in
                // full screen.
                if (videoView != null && !videoView.isFullScreen()) {
                    releaseVideo();
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null)
                        return;
                    int firstPosition  = layoutManager.findFirstVisibleItemPosition();
                    if(adapter.getData().size() > 0){
                        NewsItemEntity itemEntity = adapter.getItem(firstPosition);
                        if( !TextUtils.isEmpty( itemEntity.contentLink) && "article".equals( itemEntity.contentType)){

                        }
                    }
                }
            }
        });

        binding.recyclerView.setOnScrollChangeListener(new NewsScrollListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player instance built in initPresenter once the fragment is destroyed.
        releaseVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initPresenter; the handlers also check adapter for null
        // before using it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * After a login, votes are submitted again for the whole loaded list, starting at position 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event == null || adapter == null)
            return;

        List datas = adapter.getData();
        if(datas == null || datas.size() == 0)
            return;
        VoteSubmitter.getInstance(hostActivity)
                .submitVotes(adapter.getData(),0, new NewsItemUpdateListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the avatar on each resume, so a changed account picture shows when the user
        // comes back.
        loadAvatar();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Registration comes before loadData, so a handler can run while adapter is still null;
        // each handler checks for that first.
        EventBus.getDefault().register(this);
        // Without arguments, index stays -1 and menuEntity and menuId stay null. With arguments
        // but no menu entity, menuId becomes an empty string and isMpMenu is false.
        if(getArguments() != null) {
            index = getArguments().getInt("index", -1);
            MenuEntity menu = (MenuEntity) getArguments().getSerializable("menuEntity" );
            menuEntity = menu;
            isMpMenu = menu != null && menu.isMp;
            menuId = menu != null ? menu.id : "";//获取该栏目的id:String型
        }

        dataProcess = new NewsDataProcess<>();
        // One VideoView is shared by the rows. Its controller carries error, complete, title,
        // playback and gesture components, and its state changes go to NewsVideoStateListener.
        videoView = new VideoView(hostActivity);
        videoView.setOnStateChangeListener(new NewsVideoStateListener(this));
        videoController = new StandardVideoController(hostActivity);
        errorView = new ErrorView(getActivity());
        videoController.addControlComponent(errorView);
        completeView = new CompleteView(hostActivity);
        videoController.addControlComponent(completeView);
        titleView = new TitleView(hostActivity);
        videoController.addControlComponent(titleView);
        videoController.addControlComponent(new VodControlView(hostActivity));
        videoController.addControlComponent(new GestureView(hostActivity));
        videoController.setEnableOrientation(true);
        videoView.setVideoController(videoController);
    }

    /**
     * 结束刷新和加载
     */
    @Override
    public void onCancel() {
        // Both finish calls are made because the same callback ends either a refresh or a
        // load-more.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
        if (page == 1) {
            runDelayed();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // loadedCount is reset together with page, so the end-of-data comparison in showMenuNews
        // starts again for the new sequence.
        page = 1;
        loadedCount = 0;
        ((NewsContract.INewsPresenter) presenter).loadNews(isMpMenu,menuId,page,pageSize);
    }

    @Override
    public void showLikeResult(boolean success, TaskTip task) {

    }

    @Override
    public void initView() {
        // Header height by column: specialGap gives the status bar plus 6dp; isShowMain 0 gives 0;
        // isShowMain 1 gives the header view height, plus the status bar unless the host is a
        // CommonActivity; any other value, or no menu, gives status bar plus header plus two-row
        // navigation.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.headerBgView.getLayoutParams();

        if (menuEntity != null && menuEntity.specialGap) {
            int statusBarHeight = StatusBarHelper.getStatusBarHeight(hostActivity);
            headerHeight = statusBarHeight + UIUtil.dip2px(hostActivity, 6.0);
        } else {
            if (menuEntity == null || menuEntity.isShowMain != 0) {
                if (menuEntity == null || menuEntity.isShowMain != 1) {
                    int statusBarHeight = StatusBarHelper.getStatusBarHeight(hostActivity);
                    headerHeight = UIUtil.getHeaderViewHeight(hostActivity);
                    headerHeight = statusBarHeight + headerHeight + UIUtil.getTwoRowNavigationHeight(hostActivity);
                } else if (hostActivity instanceof CommonActivity) {
                    headerHeight = UIUtil.getHeaderViewHeight(hostActivity);
                } else {
                    int statusBarHeight = StatusBarHelper.getStatusBarHeight(hostActivity);
                    headerHeight = UIUtil.getHeaderViewHeight(hostActivity);
                    headerHeight = statusBarHeight + headerHeight;
                }
            }else {
                headerHeight = 0;
            }
        }
        layoutParams.height = headerHeight;
        binding.headerBgView.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams headerLayoutParams = (FrameLayout.LayoutParams) binding.fixedHeaderView.getLayoutParams();
        headerLayoutParams.height = headerHeight;
        binding.fixedHeaderView.setLayoutParams(layoutParams);
    }


    /**
     * Sets isFollow on each column-author item whose mpUserId matches the event's user, refreshing
     * every row it changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if (event == null || adapter == null)
            return;

        List datas = adapter.getData();

        if (datas == null || datas.size() == 0)
            return;
        for (int i = 0; i < datas.size(); i++) {
            NewsItemEntity item = (NewsItemEntity) datas.get(i);
            if (item.mp && !TextUtils.isEmpty(event.id) && event.id.equals(item.mpUserId)) {
                item.isFollow = event.isFollow;
                adapter.setData(i, item);
            }
        }
    }



    /**
     * Applies the collect state to the first item with the event's postId and moves collectCount
     * by one in that direction. Example: collectCount 3 with isCollect true becomes 4. Later items
     * with the same postId are not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent event) {
        if (event == null || adapter == null)
            return;

        List datas = adapter.getData();
        if (datas == null || datas.size() == 0)
            return;
        for (int i = 0; i < datas.size(); i++) {
            NewsItemEntity item = (NewsItemEntity) datas.get(i);
            if (!TextUtils.isEmpty(event.id) && event.id.equals(item.postId)) {
                item.isCollect = event.isCollect;
                if (item.isCollect) {
                    item.collectCount++;
                } else {
                    item.collectCount--;
                }
                adapter.setData(i, item);
                return;
            }
        }
    }


    /**
     * Same pattern for likes: the first matching postId takes isLiked, and likeCount moves by one,
     * so 7 becomes 8 on a like and 6 on an unlike.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeEvent event) {
        if (event == null || adapter == null)
            return;
        List datas = adapter.getData();
        if (datas == null || datas.size() == 0)
            return;
        for (int i = 0; i < datas.size(); i++) {
            NewsItemEntity item = (NewsItemEntity) datas.get(i);
            if (!TextUtils.isEmpty(event.id) && event.id.equals(item.postId)) {
                item.isLiked = event.isLiked;
                if (item.isLiked) {
                    item.likeCount++;
                } else {
                    item.likeCount--;
                }
                adapter.setData(i, item);
                return;
            }
        }
    }


    /**
     * Removes rows whose poster creativeId matches the event's; events without a creativeId are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListAdAction event) {

        if (adapter == null || event == null || TextUtils.isEmpty(event.creativeId))
            return;
        List<NewsItemEntity> datas = adapter.getData();
        if (datas == null || datas.size() == 0) return;
        for (int i = 0; i < datas.size(); i++) {
            NewsItemEntity item = datas.get(i);
            if (item != null && item.poster != null && event.creativeId.equals(item.poster.creativeId)) {
                adapter.removeAt(i);
            }
        }
    }

}
