/*
 * Shows one paged list of bloggers for a submenu and keeps their follow state in sync.
 * initPresenter registers with EventBus and reads the MenuEntity argument, so it must run before
 * loadData, which builds the adapter and skeleton screen, wires refresh and load-more, then either
 * shows a login prompt or requests page 1. Presenter callbacks (showMenuNews, dismissDialog,
 * showFollowResult) fill the list, end the refresh state and apply follow results. AttentionEvent
 * and LoginEvent from the bus update follow flags raised elsewhere and the login gate.
 */
package com.drabetro.client.ui.blog.select;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.databinding.FragmentBlogSelectBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;

import app.blog.select.BlogSelectView;
import app.blog.select.ItemChildClickListener;
import app.blog.select.ItemClickListener;
import app.blog.select.LoadClickListener;
import app.event.LoginEvent;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BlogSelectFragment extends BaseMvpFragment<FragmentBlogSelectBinding, IBasePresenter> implements OnRefreshLoadMoreListener, BlogSelectView {

    public BlogSelectAdapter blogAdapter;

    public MenuEntity subMenu;
    /**
     * Next 1-based page to request; reset to 1 on refresh and advanced only after a non-empty page
     * arrives.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Adapter position of the row whose follow request is pending; showFollowResult updates the
     * row at this position.
     */
    public int followPosition;
    public boolean loadingMore;
    /**
     * Created in loadData; a non-null value tells the LoginEvent handler that list setup has
     * completed.
     */
    public RecyclerViewSkeletonScreen skeletonScreen;

    @Override
    public void refreshContent() {
        // autoRefresh drives the refresh layout into refreshing, which calls onRefresh below.
        binding.srlBlogSelect.autoRefresh();
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public IBasePresenter createPresenter() {
        return new BlogSelectPresenter(hostActivity);
    }

    /**
     * Login is needed only when no user is logged in and the submenu has an empty id; a null
     * subMenu never requires it.
     */
    public final boolean isLoginRequired() {
        return !AccountUtils.isLogin(hostActivity) && subMenu != null && TextUtils.isEmpty(subMenu.id);
    }

    /**
     * Copies the blogger's follow flag onto every work so the nested strip agrees with the row;
     * null or empty works are left alone, and the same entity is returned for setData.
     */
    public final BlogEntity setWorksFollowed(BlogEntity blogEntity, boolean followed) {
        List<BlogWorksEntity> blogWorks = blogEntity.blogWorks;
        if (blogWorks != null && blogWorks.size() != 0) {
            for (BlogWorksEntity blogWorksEntity : blogWorks) {
                blogWorksEntity.isFollowed = followed;
            }
        }
        return blogEntity;
    }

    /**
     * pageIndex was already advanced by showMenuNews, so this requests the page after the last one
     * shown.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((BlogSelectContract.IBlogSelectPresenter) presenter).loadBlogWorks(subMenu.parentId, subMenu.id, subMenu.type, pageIndex, pageSize);
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
        // Both finish calls run, so whichever of refresh or load-more is active ends; only the
        // first page also triggers runDelayed.
        if (pageIndex == 1) runDelayed();
        binding.srlBlogSelect.finishRefresh();
        binding.srlBlogSelect.finishLoadMore();
    }

    @Override
    public void showMenuNews(MenuNewsEntity result) {
        binding.loadingView.setLoadSuccessLayout();
        // An empty result replaces the skeleton with the no-content view only on page 1; on later
        // pages the list and pageIndex stay as they were.
        if (result == null || result.mps == null || result.mps.size() == 0) {
            if (pageIndex == 1) {
                skeletonScreen.hide();
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
            return;
        }
        if (pageIndex == 1) {
            skeletonScreen.hide();
            // Page 1 replaces the whole list, so a refresh drops old rows; later pages are
            // appended.
            blogAdapter.setList(result.mps);
        } else {
            blogAdapter.addData(result.mps);
        }
        // With 45 results in total and pageSize 20, pages give 20, 40, then 45 items, and only the
        // third page matches the count and turns off further loading.
        if (blogAdapter.getItemCount() == result.count) {
            binding.srlBlogSelect.setNoMoreData(true);
        }
        pageIndex++;
    }

    @Override
    public void showFollowResult(int action, boolean successful, String followed) {
        loadingMore = false;
        if (successful) {
            BlogEntity blogEntity = blogAdapter.getItem(followPosition);
            // Action 0 means a follow, so the flag becomes true; any other action clears it.
            blogEntity.isFollow = action == 0;
            // setData rebinds the row so the button and the nested works pick up the new flag.
            blogAdapter.setData(followPosition, setWorksFollowed(blogEntity, blogEntity.isFollow));
        }
        // The server message is shown whether or not the request succeeded.
        CustomToastUtils.show(hostActivity, followed);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting first makes showMenuNews treat the answer as page 1 and replace the list.
        pageIndex = 1;
        ((BlogSelectContract.IBlogSelectPresenter) presenter).loadBlogWorks(subMenu.parentId, subMenu.id, subMenu.type, pageIndex, pageSize);
    }

    @Override
    public void loadData() {
        // Without a submenu nothing is built and blogAdapter stays null, which the AttentionEvent
        // handler checks for.
        if (subMenu == null) return;
        blogAdapter = new BlogSelectAdapter(R.layout.blog_select_item);
        blogAdapter.setOnItemClickListener(new ItemClickListener(this));
        blogAdapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        binding.loadingView.setLoadSuccessLayout();
        binding.loadingView.setLoadClickListener(new LoadClickListener(this));
        binding.srlBlogSelect.setOnRefreshLoadMoreListener(this);
        binding.srlBlogSelect.setEnableFooterFollowWhenNoMoreData(true);
        ((DefaultItemAnimator) binding.rvBlogSelect.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvBlogSelect.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvBlogSelect.setAdapter(blogAdapter);
        // 首次加载时显示的骨架屏
        RecyclerView rvBlogSelect = binding.rvBlogSelect;
        RecyclerViewSkeletonScreen.Builder skeletonBuilder = new RecyclerViewSkeletonScreen.Builder(rvBlogSelect);
        skeletonBuilder.adapter(blogAdapter);
        skeletonBuilder.shimmer(true);
        skeletonBuilder.angle(10);
        skeletonBuilder.color(R.color.light_transparent);
        skeletonBuilder.frozen(true);
        skeletonBuilder.duration(1200);
        skeletonBuilder.count(5);
        skeletonBuilder.load(R.layout.skeleton_style_one);
        // The skeleton stays up until showMenuNews receives page 1.
        skeletonScreen = skeletonBuilder.show();
        // When login is required, the prompt is shown and no request is sent; a later LoginEvent
        // sends it.
        if (isLoginRequired()) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.ATTENTION, R.string.blog_select_login_hint, R.string.login_now);
            return;
        }
        ((BlogSelectContract.IBlogSelectPresenter) presenter).loadBlogWorks(subMenu.parentId, subMenu.id, subMenu.type, pageIndex, pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus.getDefault().register(this) call in initPresenter.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent attentionEvent) {
        // Each row with a matching blogger id takes the event's follow flag and is rebound.
        if (attentionEvent != null && blogAdapter != null) {
            List<BlogEntity> blogEntities = blogAdapter.getData();
            if (blogEntities != null && blogEntities.size() != 0) {
                for (int i = 0; i < blogEntities.size(); i++) {
                    BlogEntity blogEntity = blogEntities.get(i);
                    if (blogEntity.id.equals(attentionEvent.id)) {
                        blogEntity.isFollow = attentionEvent.isFollow;
                        blogAdapter.setData(i, setWorksFollowed(blogEntity, blogEntity.isFollow));
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        // dataLoaded and a non-null skeleton ensure the list was set up before any reload is sent.
        if (loginEvent != null && dataLoaded && skeletonScreen != null) {
            // After login the current page is requested and the loading layout shown until the
            // answer arrives.
            if (loginEvent.loggedIn) {
                ((BlogSelectContract.IBlogSelectPresenter) presenter).loadBlogWorks(subMenu.parentId, subMenu.id, subMenu.type, pageIndex, pageSize);
                binding.loadingView.setLoadingLayout();
            } else {
                // After logout the prompt appears only if this submenu requires login; other lists
                // stay as they are.
                if (isLoginRequired()) {
                    binding.loadingView.setLoadViewStyle(LoadingView.Type.ATTENTION, R.string.blog_select_login_hint, R.string.login_now);
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Registered here and unregistered in onDestroy, so the two bus handlers stay active for
        // the fragment's whole life.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key matches the one BlogSelectMainAdapter writes into each fragment's arguments.
            subMenu = (MenuEntity) bundle.getSerializable("menuEntity");
        }
    }
}
