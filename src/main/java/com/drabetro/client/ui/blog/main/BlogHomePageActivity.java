/*
 * Shows a blog owner's home page: a header with profile stats and a follow button above a
 * three-column grid of that blog's works, loaded page by page. initView reads the blogId extra and
 * registers with EventBus, and initData wires up the grid, the listeners and the stretching top
 * background, then sends the first request when blogId is not empty. requestBlogWorks asks the
 * presenter's data service for page pageIndex, and showBlogInfo, the view method that takes a page
 * result, binds the header, fills or appends to the adapter and advances pageIndex. Follow taps go
 * out through follow() and come back in onActionResult, while like, collect and follow events
 * posted elsewhere patch the loaded works in place.
 */
package com.drabetro.client.ui.blog.main;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.BlogMainEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.databinding.ActivityBlogHomePageBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.CollectEvent;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.Common;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;
import app.blog.home.BlogHomeBackListener;
import app.blog.home.BlogHomeInfoCallback;
import app.blog.home.BlogHomeItemClickListener;
import app.blog.home.BlogHomeLoadListener;
import app.blog.home.BlogHomePageResultCallback;
import app.blog.home.BlogHomeScrollListener;
import app.blog.home.BlogHomeShareListener;
import app.blog.home.BlogHomeStateListener;
import app.blog.home.BlogHomeView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BlogHomePageActivity extends BaseMvpActivity<BlogHomePagePresenter, ActivityBlogHomePageBinding> implements BlogHomeView, OnRefreshLoadMoreListener {

    /**
     * One-based index of the next page to request; 1 means the first page, which replaces the list
     * and rebinds the header instead of appending. It only advances after a non-empty page, so an
     * empty or null result leaves the same index to be asked for again.
     */
    public int pageIndex = 1;
    /**
     * Sent with every request; the end of the list is not judged from it but from comparing the
     * adapter's item count with contentCount.
     */
    public int pageSize = 20;
    public String blogId;
    /**
     * Replaced by every showBlogInfo call, null included, so after a null response follow() and
     * updateFollowButton return early.
     */
    public BlogMainEntity blogInfo;
    public BlogMainPageAdapter worksAdapter;
    public static final int initialOffset = 0;
    public int titleBarHeight, marginSmall, marginLarge;
    public Bitmap topBgBitmap;
    public Dialog progressDialog;

    @Override
    public void initView() {
        super.initView();
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; the @Subscribe handlers below depend on this
        // registration, so keep the two calls balanced.
        EventBus.getDefault().register(this);
        // Created once and reused: follow() shows it and onActionResult cancels it.
        progressDialog = DialogUtils.getInstance(activity).createProgressDialog(null);
        int statusHeight = StatusBarHelper.getStatusBarHeight(activity);
        int ivTopBgHeight = getResources().getDimensionPixelSize(R.dimen.qb_px_86);
        // blogId stays null when the extra is missing; initData then returns before any request is
        // sent.
        if (getIntent() != null) {
            blogId = getIntent().getStringExtra("blogId");
        }

        topBgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_my_home_page_top_bg);
        titleBarHeight = getResources().getDimensionPixelSize(R.dimen.qb_px_42);
        marginLarge = getResources().getDimensionPixelSize(R.dimen.qb_px_62);
        marginSmall = getResources().getDimensionPixelSize(R.dimen.qb_px_39);
    }

    @Override
    public void applyStatusBarStyle() {
        // Full-screen layout with light status bar text; initData makes up for it by adding the
        // status bar height to the title bar and list margins.
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false, 0.2f);
        immersionBar.fullScreen(true);
        immersionBar.statusBarAlpha(1f);
        immersionBar.navigationBarEnable(false);
        immersionBar.init();
    }

    @Override
    public BlogHomePagePresenter createPresenter() {
        return new BlogHomePagePresenter(activity);
    }

    @Override
    public void showBlogInfo(final BlogMainEntity entity) {
        // Both indicators are stopped first because pull-to-refresh and load-more lead to this
        // same method, and this way neither keeps spinning whatever the result is.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        blogInfo = entity;
        // A null result on the first page turns the whole screen into the no-content state; on a
        // later page nothing else changes and pageIndex stays the same.
        if (entity == null) {
            if (pageIndex == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
            return;
        }

        // With no works, the header is still bound. On the first page only the content area shows
        // no-content; on a later page the loaded works stay and no more data is marked.
        // pageIndex is not advanced.
        if (entity.contents == null || entity.contents.size() == 0) {
            binding.loadingView.setLoadSuccessLayout();
            if (pageIndex == 1) {
                binding.contentLoadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            } else {
                binding.refreshLayout.setNoMoreData(true);
            }
            bindBlogInfo();
            return;
        }
        binding.contentLoadingView.setLoadSuccessLayout();
        binding.loadingView.setLoadSuccessLayout();
        if (pageIndex == 1) {
            bindBlogInfo();
            worksAdapter.setList(entity.contents);
        } else {
            worksAdapter.addData(entity.contents);
        }
        // Worked example: contentCount 45 with pageSize 20 gives 20, then 40, then 45 items, and
        // the third page sets no more data. The test is exact equality, so if the count never
        // matches exactly, only a later empty page (branch above) sets no more data.
        if (worksAdapter.getItemCount() == entity.contentCount) {
            binding.refreshLayout.setNoMoreData(true);
        }
        pageIndex++;
    }

    /**
     * The attached view's onConfirm is called first; in this activity it does nothing. The
     * "svideo" type and the "-1" argument are sent unchanged on every page.
     */
    public final void requestBlogWorks() {
        presenter.view.onConfirm();
        presenter.dataManager.getWorks("-1", "svideo", blogId, pageIndex, pageSize, new BlogHomeInfoCallback(presenter));
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Copies followStatus into blogInfo.isFollow, so the next follow() picks the opposite action.
     * On the owner's own page the button is made INVISIBLE, which keeps its space in the layout.
     */
    public final void updateFollowButton(boolean followStatus) {
        if (blogInfo == null) {
            return;
        }
        if (AccountUtils.isYourSelf(activity, blogInfo.id)) {
            binding.tvAttention.setVisibility(View.INVISIBLE);
            return;
        }

        if (followStatus) {
            blogInfo.isFollow = true;
            binding.tvAttention.setText(R.string.followed);
            binding.tvAttention.setTextColor(getResources().getColor(R.color.secondText));
            binding.tvAttention.setBackgroundResource(R.drawable.follow_btn_bg);
        } else {
            blogInfo.isFollow = false;
            binding.tvAttention.setText(R.string.attention);
            binding.tvAttention.setBackgroundResource(R.drawable.attention_btn_bg);
            binding.tvAttention.setTextColor(getResources().getColor(R.color.primaryTextLight));
        }
    }

    /**
     * blogInfo must not be null here; both callers in showBlogInfo reach this only after checking
     * the entity.
     */
    public final void bindBlogInfo() {
        binding.tvBlogTitle.setText(blogInfo.name);
        binding.tvWorksNum.setText(Common.friendlyPv(blogInfo.contentCount));
        binding.tvFans.setText(Common.friendlyPv(blogInfo.fans));
        binding.tvLike.setText(Common.friendlyPv(blogInfo.stars));
        binding.tvIntegral.setText(Common.friendlyPv(blogInfo.stars));
        Glide.with(this)
                .load(blogInfo.avatar)
                .placeholder(ImageHelper.getDrawable(this, R.mipmap.default_user_icon))
                .into(binding.ivBlogAvatar);
        binding.tvBlogName.setText(blogInfo.name);
        binding.tvBlogDesc.setText(blogInfo.introduce);
        updateFollowButton(blogInfo.isFollow);
        // mpType 2 adds a badge after the name; setBounds is needed because setCompoundDrawables
        // draws with the drawable's own bounds. The else branch clears the badge so a rebind does
        // not leave an old one behind.
        if (blogInfo.mpType == 2) {
            Drawable drawable = ImageHelper.getDrawable(this, R.mipmap.icon_application_institution);
            drawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.qb_px_16), getResources().getDimensionPixelSize(R.dimen.qb_px_16));
            binding.tvBlogName.setCompoundDrawables(null, null, drawable, null);
        } else {
            binding.tvBlogName.setCompoundDrawables(null, null, null, null);
        }
        // Only the owner with mpType 1 sees the application button: when isUpgrade is set it is a
        // grey outlined "in application" label, otherwise a theme-filled call to action.
        if (AccountUtils.isYourSelf(activity, blogInfo.id) && blogInfo.mpType == 1) {
            binding.tvApplicationInstitutionAccount.setVisibility(View.VISIBLE);
            if (blogInfo.isUpgrade) {
                binding.tvApplicationInstitutionAccount.setTextColor(ContextCompat.getColor(activity, R.color.secondText));
                binding.tvApplicationInstitutionAccount.setText(R.string.in_application);
                ViewUtils.setBackground(activity, binding.tvApplicationInstitutionAccount, getResources().getDimensionPixelSize(R.dimen.qb_px_1), R.color.secondGapLine, R.color.white, 2, 0);
            } else {
                binding.tvApplicationInstitutionAccount.setText(R.string.application_for_institution_number);
                binding.tvApplicationInstitutionAccount.setTextColor(ContextCompat.getColor(activity, R.color.white));
                ViewUtils.setBackground(activity, binding.tvApplicationInstitutionAccount, 0, R.color.themeColor, R.color.themeColor, 2, 0);
            }
            binding.tvApplicationInstitutionAccount.setOnClickListener(new BlogHomeStateListener(this));
        } else {
            binding.tvApplicationInstitutionAccount.setVisibility(View.GONE);
        }
    }

    /**
     * The height follows the pull distance: for example, a status bar of 24 px, a qb_px_106 of 106
     * px and an offset of 50 give 180 px. It is called with 0 at setup and with the header offset
     * while pulling.
     */
    public final void updateTopBgHeight(int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivTopBg.getLayoutParams();
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(activity);
        layoutParams.height = statusBarHeight + getResources().getDimensionPixelSize(R.dimen.qb_px_106) + height;
        binding.ivTopBg.setLayoutParams(layoutParams);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestBlogWorks();
    }

    /**
     * The dialog is cancelled and the message shown whether or not the call worked. On success,
     * type 1 (unfollow) sets not-followed and any other type sets followed.
     */
    @Override
    public void onActionResult(int type, boolean isSuccess, String msg) {
        progressDialog.cancel();
        CustomToastUtils.show(activity, msg);
        if (isSuccess) {
            updateFollowButton(type != 1);
        }
    }

    /**
     * Needs blogInfo to be loaded and a logged-in user, otherwise the login screen opens. The same
     * action type goes to the callback so that onActionResult knows which way to flip the button.
     */
    public void follow(View followView) {
        if (blogInfo == null) return;
        if (!AccountUtils.isLogin(activity)) {
            LoginHelper.startLogin(activity);
            return;
        }
        progressDialog.show();
        // action type 1 cancels the follow, 0 follows
        if (blogInfo.isFollow) {
            presenter.view.onConfirm();
            presenter.dataManager.followUser("", 1, blogId, new BlogHomePageResultCallback(presenter, 1));
        } else {
            presenter.view.onConfirm();
            presenter.dataManager.followUser("", 0, blogId, new BlogHomePageResultCallback(presenter, 0));
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, balancing the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        // Events that come before initData creates the adapter are dropped.
        if (event != null && worksAdapter != null) {
            updateFollowButton(event.isFollow);
            List<BlogWorksEntity> datas = worksAdapter.getData();
            if (datas ==null || datas.size() == 0){
                return;
            }
            // Every loaded work gets the new follow state; no ids are compared, and setData
            // rebinds each row.
            for (int i = 0; i < datas.size(); i++) {
                BlogWorksEntity blogWorksEntity = datas.get(i);
                blogWorksEntity.isFollowed = event.isFollow;
                worksAdapter.setData(i,blogWorksEntity);
            }
        }
    }

    /**
     * 点赞事件刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeEvent event) {
        if (null != event && worksAdapter != null) {
            List<BlogWorksEntity> datas = worksAdapter.getData();
            if (datas == null || datas.size() == 0) {
                return;
            }
            // Only the first work whose postId matches is updated. Its count moves by one locally
            // instead of being fetched again.
            for (int i = 0; i < datas.size(); i++) {
                BlogWorksEntity entity = datas.get(i);
                if (entity.postId.equals(event.id)) {
                    entity.isLiked = event.isLiked;
                    if (entity.isLiked) {
                        entity.likeCount++;
                    } else {
                        entity.likeCount--;
                    }
                    worksAdapter.setData(i, entity);
                    break;
                }
            }
        }
    }

    /**
     * 收藏事件刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent event) {
        if (null != event && worksAdapter != null) {
            List<BlogWorksEntity> datas = worksAdapter.getData();
            if (datas ==null || datas.size() == 0){
                return;
            }
            // Same pattern as likes: the first work whose postId matches has its collect flag set
            // and its count moved by one.
            for (int i = 0; i < datas.size(); i++) {
                BlogWorksEntity entity = datas.get(i);
                if (entity.postId.equals(event.id)) {
                    entity.isCollect = event.isCollect;
                    if (entity.isCollect) {
                        entity.collectCount++;
                    } else {
                        entity.collectCount--;
                    }
                    worksAdapter.setData(i, entity);
                    break;
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes showBlogInfo rebind the header and replace the list instead
        // of appending to it.
        pageIndex = 1;
        requestBlogWorks();
    }

    @Override
    public void initData() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.rlTitleLayout.getLayoutParams();
        layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(activity);
        ViewGroup.LayoutParams mTopBgLp = binding.maskView.getLayoutParams();
        // The mask and the refresh layout's top margin (set below) both use status bar height plus
        // qb_px_44, so the list starts just under the title area.
        mTopBgLp.height = StatusBarHelper.getStatusBarHeight(activity) + getResources().getDimensionPixelSize(R.dimen.qb_px_44);
        worksAdapter = new BlogMainPageAdapter(R.layout.blog_works_item_view);
        binding.recyclerView.setAdapter(worksAdapter);
        worksAdapter.setOnItemClickListener(new BlogHomeItemClickListener(this));
        binding.ivBack.setOnClickListener(new BlogHomeBackListener(this));
        binding.ivMore.setOnClickListener(new BlogHomeShareListener(this));
        // Pulling the refresh header stretches the top background by the header's current offset.
        binding.refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                updateTopBgHeight(offset);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        updateTopBgHeight(0);
        FrameLayout.LayoutParams refreshParams = (FrameLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        refreshParams.topMargin = StatusBarHelper.getStatusBarHeight(activity) + getResources().getDimensionPixelSize(R.dimen.qb_px_44);
        // With no blogId the page gets no background image, no scroll listener and no request.
        if (TextUtils.isEmpty(blogId)) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_my_home_page_top_bg);
        binding.ivTopBg.setImageBitmap(bitmap);
        binding.scrollView.setOnScrollChangeListener(new BlogHomeScrollListener(this));
        requestBlogWorks();
        // The loading layout stays until showBlogInfo switches to success or no-content; its click
        // listener gives the user a retry.
        binding.loadingView.setLoadingLayout();
        binding.loadingView.setLoadClickListener(new BlogHomeLoadListener(this));
        binding.refreshHeader.setMode(true);
    }
}
