/*
 * A fragment that shows a paged, pull-to-refresh list of blog works, either for the blog named by
 * the `blogId` argument or, when that is empty, for the current user's own content filtered by
 * review status. `initPresenter` reads the arguments, registers for EventBus events and builds
 * four tab titles. `loadData` then wires the refresh layout, list, adapter and tabs, and posts a
 * delayed reload. `loadWorksPage` sends the shared paging and filter fields to the presenter or
 * repository, and the results come back through `showMyHomePage`, which fills the adapter and
 * advances `pageNo`. EventBus handlers patch the loaded items in place when likes, follows,
 * favourites or works change elsewhere.
 */
package com.drabetro.client.ui.blog.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.ContributeInfo;
import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.PersonalHomePageFragmentBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.CollectEvent;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.client.ui.news.NewsMultiAdapter;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ClassCastUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.video.utils.ToastUtil;
import com.drabetro.client.view.CustomRefreshHeader;
import com.drabetro.client.view.LoadingView2;
import com.drabetro.common.StringUtils;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.blog.home.HomePageLoadListener;
import app.blog.home.PersonalHomeItemChildClickListener;
import app.blog.home.PersonalHomeItemClickListener;
import app.blog.home.PersonalHomeLoadListener;
import app.blog.home.PersonalHomeReloadRunnable;
import app.blog.home.PersonalHomeView;

/**
 * 个人主页
 */
public class PersonalHomePageFragment extends BaseMvpFragment<PersonalHomePageFragmentBinding, MyBlogHomePresenter> implements PersonalHomeView,
    OnRefreshLoadMoreListener {

    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Only used on the own-content path (`getContentList`); the blog path uses `contentTypeName`
     * instead, and `selectTab` always sets both together.
     */
    public String contentType = "0";//内容分类 0全部 用于api参数
    public String contentTypeName = "";//内容分类名称 空为全部 用于api参数
    /**
     * The next page to request. It is reset to 1 before any fresh load and incremented only after
     * a non-empty page arrives, so after a first page of 20 items it is 2 and load-more asks for
     * page 2.
     */
    public int pageNo = 1;         //页数
    public int pageSize = 20;      //页长
    public NewsMultiAdapter adapter;
    public ArrayList<TextView> tabViews;            //内容分类tab
    public ArrayList<String> tabTitles;
    /**
     * Stays "" when the fragment has no arguments, and becomes "14" when arguments exist without
     * the key; the value "10000" hides the tabs and forces `statusFilter` to "1".
     */
    public String firstTabId = "";
    public String blogId;  //博客ID
    /**
     * `loadData` overwrites this with "1" or "-1" depending on `firstTabId`.
     */
    public String statusFilter = "-1";//过滤器
    /**
     * Must hold a valid adapter index before `showWorkFlagResult` or `showDeleteResult` runs,
     * because both index the adapter with it directly.
     */
    public int operatingPosition = -1;//操作的position
    /**
     * Must be non-null whenever `showContributeInfo` receives non-null info, since its payload is
     * set without a check.
     */
    public ContributeReleaseEntity contributeEntity;

    @Override
    public void refreshContent() {
        // Skips a reload requested before the presenter exists; `pageNo` is then left untouched.
        if (presenter == null) {
            return;
        }
        pageNo = 1;
        loadWorksPage();
    }

    @Override
    public MyBlogHomePresenter createPresenter() {
        return new MyBlogHomePresenter(hostActivity);
    }

    /**
     * 加载数据
     */
    public final void loadWorksPage() {
        // An empty or null `blogId` selects the own-content path with `contentType` codes;
        // otherwise the presenter loads the blog's works by `contentTypeName`.
        if (StringUtils.isEmpty(blogId)) {
            // The own-content path goes around the presenter's load method: it shows loading
            // through the presenter's view and passes a `HomePageLoadListener` built on the
            // presenter straight to the repository.
            MyBlogHomePresenter homePresenter = (MyBlogHomePresenter) presenter;
            homePresenter.view.showLoading();
            homePresenter.repository.getContentList(statusFilter, contentType, pageNo, pageSize, new HomePageLoadListener(homePresenter));
        } else {
            presenter.loadWorks(statusFilter, contentTypeName, blogId, pageNo, pageSize);
        }
    }

    /**
     * 选中tab时切换内容分类，并改变字体颜色和粗细
     */
    public final void selectTab(int position) {
        // The mapping is by position only: 1 gives "14"/"article", 2 gives "10"/"image", 3 gives
        // "13"/"svideo", and any other index gives "0"/"", meaning all content.
        switch (position) {
            case 1:
                contentType = String.valueOf(14);
                contentTypeName = "article";
                break;
            case 2:
                contentType = String.valueOf(10);
                contentTypeName = "image";
                break;
            case 3:
                contentType = String.valueOf(13);
                contentTypeName = "svideo";
                break;
            default:
                contentType = "0";
                contentTypeName = "";
                break;
        }


        // When the tabs are hidden, `tabViews` is empty, so only the type fields change.
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == position) {
                tabViews.get(i).setTextColor(ContextCompat.getColor(hostActivity, R.color.themeColor));
                tabViews.get(i).setTypeface(ResourcesCompat.getFont(hostActivity, R.font.source_hansans_cn_bold));
            } else {
                tabViews.get(i).setTextColor(ContextCompat.getColor(hostActivity, R.color.tertiaryText));
                tabViews.get(i).setTypeface(ResourcesCompat.getFont(hostActivity, R.font.source_han_sans_cn_regular));
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // `pageNo` is not reset here, so this requests the page after the last one that returned
        // items.
        loadWorksPage();
    }

    @Override
    public void showWorkFlagResult(boolean isDelete, String msg) {
        ToastUtil.showToast(hostActivity, msg);
        if (isDelete) {
            // Flips the flag of the item the user acted on and redraws only that row.
            boolean isLike = adapter.getData().get(operatingPosition).workFlag;
            adapter.getData().get(operatingPosition).workFlag = !isLike;
            adapter.notifyItemChanged(operatingPosition);
        }

    }

    /**
     * 显示个人主页数据
     */
    @Override
    public void showMyHomePage(MyHomePageEntity model) {
        // Both indicators are stopped on every response, whether it came from a refresh or a
        // load-more.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();

        // An empty first page shows the no-content view and clears the list; an empty later page
        // leaves the list and `pageNo` as they were.
        if (model == null || model.contents == null || model.contents.size() == 0) {
            if (pageNo == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView2.Type.NO_CONTENT);
                adapter.setList(new ArrayList<>());
            }
        } else {
            binding.loadingView.setLoadSuccessLayout();
            if (pageNo == 1) {
                adapter.setList(ClassCastUtils.blogWorkList2newsItemList(model.contents, firstTabId, blogId));
            } else {
                adapter.addData(ClassCastUtils.blogWorkList2newsItemList(model.contents, firstTabId, blogId));
            }
            // Only exact equality ends paging. For example, with 45 works and pages of 20, the
            // counts go 20, 40, 45, and no-more-data is set after the third page.
            if (adapter.getItemCount() == model.contentCount) {
                binding.smartRefreshLayout.setNoMoreData(true);
            }
            pageNo++;
        }
    }

    @Override
    public void showContributeInfo(ContributeInfo info) {
        if (info != null) {
            contributeEntity.setPayLoad(info.payload);
            ActivityUtils.startContributeReleaseActivity(hostActivity, 1, contributeEntity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `initPresenter`, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 关注同步通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        // Unlike the like and favourite handlers, this one does not stop at the first match: every
        // listed post by the same user gets the new follow state.
        if (event != null && adapter != null) {
            List<NewsItemEntity> list = adapter.getData();
            if (list == null || list.size() == 0) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                NewsItemEntity item = list.get(i);
                if (item.mpUserId.equals(event.id)) {
                    item.isFollow = event.isFollow;
                    adapter.setData(i, item);
                }
            }
        }
    }

    /**
     * 点赞通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeEvent event) {
        if (event != null && adapter != null) {
            List<NewsItemEntity> list = adapter.getData();
            if (list == null || list.size() == 0) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                NewsItemEntity item = list.get(i);
                // Only the first item with the post id is updated, and its count moves by exactly
                // one in the direction of the new state.
                if (item.postId.equals(event.id)) {
                    item.isLiked = event.isLiked;
                    if (event.isLiked) {
                        item.likeCount++;
                    } else {
                        item.likeCount--;
                    }
                    adapter.setData(i, item);
                    return;
                }
            }
        }
    }

    /**
     * 收藏通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent event) {
        if (event != null && adapter != null) {
            List<NewsItemEntity> list = adapter.getData();
            if (list == null || list.size() == 0) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                NewsItemEntity item = list.get(i);
                // Same first-match rule as likes: the favourite count changes by one and the loop
                // returns.
                if (item.postId.equals(event.id)) {
                    item.isCollect = event.isCollect;
                    if (event.isCollect) {
                        item.collectCount++;
                    } else {
                        item.collectCount--;
                    }
                    adapter.setData(i, item);
                    return;
                }
            }
        }
    }

    /**
     * 删除/操作 作品
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlogWorksEntity event) {
        if (event != null && adapter != null) {
            List<NewsItemEntity> list = adapter.getData();
            if (list == null || list.size() == 0) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                NewsItemEntity item = list.get(i);
                // A delete event removes the row; any other event only copies its `popupResult`
                // onto the item.
                if (item.postId.equals(event.postId)) {
                    if (event.delete) {
                        adapter.removeAt(i);
                        return;
                    } else {
                        item.popupResult = event.popupResult;
                        adapter.setData(i, item);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            firstTabId = bundle.getString("firstTabId", "14");
            blogId = bundle.getString("blogId", "");
        }
        tabTitles = new ArrayList<>();
        tabViews = new ArrayList<>();
        // With a blog id the tabs are content types; without one they are review states. Either
        // way there are exactly four titles, matching the four tab views indexed in `loadData`.
        if (StringUtils.isEmpty(blogId) == false) {
            tabTitles.add(getString(R.string.all));
            tabTitles.add(getString(R.string.article));
            tabTitles.add(getString(R.string.atlas));
            tabTitles.add(getString(R.string.svideo));
        } else {
            tabTitles.add(getString(R.string.all));
            tabTitles.add(getString(R.string.passed));
            tabTitles.add(getString(R.string.to_be_reviewed));
            tabTitles.add(getString(R.string.rejected_));
        }

    }

    /**
     * A no-op, so a popup cancel result gives the user no feedback in this screen.
     */
    @Override
    public void showPopupCancelResult(boolean isDelete, String message) {
    }

    @Override
    public void showDeleteResult(boolean isDelete, String message) {
        ToastUtil.showToast(hostActivity, message);
        // Removes the row only when the server reports success; the toast is shown either way.
        if (isDelete) {
            adapter.removeAt(operatingPosition);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 1; `showMyHomePage` then replaces the list instead of appending.
        pageNo = 1;
        loadWorksPage();
    }

    @Override
    public void loadData() {
        CustomRefreshHeader header = new CustomRefreshHeader(hostActivity);
        View v = header.findViewById(R.id.flHeader);
        // Recolours the header's background view to match this screen.
        v.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.fiveLevelsBackground));
        binding.smartRefreshLayout.setRefreshHeader(header);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Keeps the footer attached to the last item once `setNoMoreData(true)` has been set.
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ImageHelper.getDrawable(hostActivity, R.drawable.divider_item_decoration));
        binding.recyclerView.addItemDecoration(itemDecoration);
        // Created with no data; the first page is loaded later through `setList`.
        adapter = new NewsMultiAdapter(null, blogId);
        // 该分类不显示内容分类tab，只查询状态为1的作品
        if ("10000".equals(firstTabId)) {
            binding.secTab.setVisibility(View.GONE);
            // The tabs are never filled, so `selectTab` is not called and the type fields keep
            // their initial "0" and "".
            statusFilter = "1";
        } else {
            statusFilter = "-1";
            binding.secTab.setVisibility(View.VISIBLE);
            tabViews.add(binding.tvOne);
            tabViews.add(binding.tvTwo);
            tabViews.add(binding.tvThree);
            tabViews.add(binding.tvFour);
            // Assumes `tabTitles` has at least four entries, which `initPresenter` always
            // provides.
            for (int index = 0; index < tabViews.size(); index++) {
                tabViews.get(index).setText(tabTitles.get(index));
                // The loop variable changes on each pass, so an effectively final copy is captured
                // for the click lambda.
                int finalIndex = index;
                // A tab click resets paging before loading, so the new category replaces the old
                // list.
                tabViews.get(index).setOnClickListener(view -> {
                    selectTab(finalIndex);
                    pageNo = 1;
                    loadWorksPage();
                });
            }
            // Highlights the first tab and selects all content before the first load.
            selectTab(0);
        }
        binding.recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tvMore);
        adapter.setOnItemClickListener(new PersonalHomeItemClickListener(this));
        adapter.setOnItemChildClickListener(new PersonalHomeItemChildClickListener(this));
        binding.loadingView.setLoadClickListener(new PersonalHomeLoadListener(this));

        // The reload runnable receives this fragment and is posted to the main thread 200 ms
        // later, after the adapter and listeners above are in place.
        new Handler(Looper.getMainLooper()).postDelayed(new PersonalHomeReloadRunnable(this), 200);
    }


    @Override
    public void showLoading() {

    }

    /**
     * A no-op, so action results are handled only through the flag and delete callbacks.
     */
    @Override
    public void onActionResult(int action, boolean isDelete, String msg) {
    }

    @Override
    public void hideLoading() {

    }
}
