/*
 * Shows a paged two-column grid of news posts with pull-to-refresh, load-more and a skeleton
 * placeholder for the first load. initPresenter reads postId, menuEntity and pageLevel from the
 * arguments and registers for EventBus. loadData wires up the refresh layout, grid, adapter and
 * skeleton, then asks the presenter for the first page. Each result arrives in showMenuNews, which
 * replaces the list on page 1, appends on later pages and advances page. A like result flips the
 * row at position, and a LikeEvent updates the row whose postId matches.
 */
package com.drabetro.client.ui.news;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.TaskTip;
import com.drabetro.client.databinding.FragmentCopyRightBinding;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.client.ui.shotvideo.adapter.TwoColumnSVideoAdapter;
import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import app.news.CopyRightChildClickListener;
import app.news.CopyRightItemClickListener;
import app.news.CopyRightLoadClickListener;
import app.news.NewsView;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CopyRightFragment extends BaseMvpFragment<FragmentCopyRightBinding, IBasePresenter> implements OnRefreshLoadMoreListener, NewsView {

    public boolean isMp;
    public String postId;
    /**
     * Adapter index of the row that showLikeResult updates.
     */
    public int position;

    /**
     * Next page to request. It starts at 1, onRefresh resets it to 1, and it goes up by one after
     * each non-empty result.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Defaults to 1, or comes from the pageLevel argument; level 2 removes the header space in
     * initView.
     */
    public int pageLevel = 1;
    public MenuEntity menuEntity;
    public CopyRightAdapter adapter;
    public RecyclerViewSkeletonScreen skeleton;
    public int headerHeight = 0;

    @Override
    public void onPageShown() {
    }

    @Override
    public void initView() {
        FragmentCopyRightBinding binding = (FragmentCopyRightBinding) this.binding;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.headerBgView.getLayoutParams();
        // isShowMain 0 gives no header space and 1 gives the status bar plus the header view. Any
        // other value, or a null menuEntity, also adds the two-row navigation height.
        if (menuEntity != null && menuEntity.isShowMain == 0) {
            headerHeight = 0;
        } else if (menuEntity != null && menuEntity.isShowMain == 1) {
            headerHeight = StatusBarHelper.getStatusBarHeight(hostActivity) + UIUtil.getHeaderViewHeight(hostActivity);
        } else {
            headerHeight = StatusBarHelper.getStatusBarHeight(hostActivity) + UIUtil.getHeaderViewHeight(hostActivity)
                    + UIUtil.getTwoRowNavigationHeight(hostActivity);
        }
        // A second-level page overrides all of the above and gets no header space.
        if (pageLevel == 2) {
            headerHeight = 0;
        }
        params.height = headerHeight;
    }

    @Override
    public void refreshContent() {
        // Through the listener set in loadData, the automatic refresh reaches onRefresh, which
        // reloads page 1.
        this.binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public IBasePresenter createPresenter() {
        return new NewsPresenter(hostActivity);
    }

    @Override
    public void showMenuNews(MenuNewsEntity data) {
        FragmentCopyRightBinding binding = (FragmentCopyRightBinding) this.binding;
        // A null or empty result stops here. Only on the first page does it switch to the
        // no-content view; an empty later page leaves the list as it is.
        if (data == null || data.posts == null || data.posts.size() == 0) {
            if (page == 1) {
                skeleton.hide();
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
            return;
        }

        binding.loadingView.setLoadSuccessLayout();

        List<NewsItemEntity> itemList = new ArrayList<>();
        if (data.posts != null) {
            itemList.addAll(data.posts);
        }
        // Page 1 replaces the whole list, so a refresh drops the old rows, and it hides the
        // skeleton. Later pages append.
        if (page == 1) {
            loadMenuData(false, null);
            skeleton.hide();
            adapter.setList(itemList);
        } else {
            adapter.addData(itemList);
        }

        // The footer stops asking for more once the server count equals the rows shown. For
        // example, a count of 45 with pages of 20 reaches 45 rows on the third page (20 + 20 + 5).
        if (data.count == adapter.getItemCount()) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        // page moves on only after a non-empty result, so an empty load leaves it pointing at the
        // same page.
        page++;
    }

    /**
     * Requests the current page, which already points one past the last page loaded.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多
        ((NewsContract.INewsPresenter) presenter).loadNews(isMp, postId, page, pageSize);
    }

    @Override
    public void showLikeResult(boolean isSuccess, TaskTip tips) {
        // Only a successful like flips the like state of the item at position.
        if (!isSuccess) {
            return;
        }

        try {
            NewsItemEntity item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            // The old state is kept so the count can change in the right direction after isLiked
            // is flipped.
            boolean isLiked = item.isLiked;
            int likeCount = item.likeCount;
            item.isLiked = !isLiked;
            //点赞状态改变
            final ImageView ivLike = (ImageView) adapter.getViewByPosition(position, R.id.ivLike);
            ivLike.setImageResource(item.isLiked ? R.mipmap.svideo_like : R.mipmap.svideo_not_like);

            TextView txtLikeCount = (TextView) adapter.getViewByPosition(position, R.id.txtLikeCount);
            // The count moves opposite to the old state: a liked item with 10 becomes 9, and an
            // unliked item with 10 becomes 11.
            likeCount = isLiked ? likeCount - 1 : likeCount + 1;
            item.likeCount = likeCount;
            txtLikeCount.setText(String.valueOf(likeCount));
        } catch (Exception ignored) {

        }
    }

    @Override
    public void loadData() {
        FragmentCopyRightBinding binding = (FragmentCopyRightBinding) this.binding;
        // This fragment handles both onRefresh and onLoadMore.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        binding.loadingView.setLoadSuccessLayout();
        binding.loadingView.setLoadClickListener(new CopyRightLoadClickListener(this));

        //设置RecycleView
        binding.recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 2));
        adapter = new TwoColumnSVideoAdapter(R.layout.two_column_svideo_item);
        //骨架屏
        RecyclerViewSkeletonScreen.Builder skeletonBuilder = new RecyclerViewSkeletonScreen.Builder(binding.recyclerView);
        skeletonBuilder.adapter(adapter);
        skeletonBuilder.shimmer(true);
        skeletonBuilder.angle(10);
        skeletonBuilder.color(R.color.light_transparent);
        skeletonBuilder.frozen(true);
        skeletonBuilder.duration(1200);
        skeletonBuilder.count(5);
        skeletonBuilder.load(R.layout.skeleton_style_one);
        // Five placeholder rows from skeleton_style_one shimmer at a 10-degree angle over 1200 ms.
        // showMenuNews hides them once the first page arrives or comes back empty.
        skeleton = skeletonBuilder.show();
        binding.recyclerView.setAdapter(adapter);

        //首次加载数据
        ((NewsContract.INewsPresenter) presenter).loadNews(isMp, postId, page, pageSize);

        adapter.setOnItemClickListener(new CopyRightItemClickListener(this));

        adapter.setOnItemChildClickListener(new CopyRightChildClickListener(this));
    }

    @Override
    public void onCancel() {
        // Only a cancelled first load calls runDelayed. Both indicators are stopped afterwards
        // because the cancelled request could have been either a refresh or a load-more.
        if (page == 1) {
            runDelayed();
        }

        FragmentCopyRightBinding binding = (FragmentCopyRightBinding) this.binding;
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page first makes the request fetch page 1, and showMenuNews then replaces the
        // list instead of appending.
        page = 1;
        ((NewsContract.INewsPresenter) presenter).loadNews(isMp, postId, page, pageSize);
    }

    @Override
    public void onDestroyView() {
        // 取消订阅，fragment 消亡的时候，就不会再去接受到通知了
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Registering here lets onMessageEvent receive LikeEvent on the main thread; onDestroyView
        // undoes it before calling super.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            postId = getArguments().getString("postId");
            menuEntity = (MenuEntity) getArguments().getSerializable("menuEntity");
            // isMp is false when no menuEntity was passed.
            isMp = menuEntity != null && menuEntity.isMp;
            // pageLevel falls back to 1 when the argument is absent.
            pageLevel = getArguments().getInt("pageLevel", 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeEvent likeMessageEvent) {
        // adapter stays null until loadData runs, so any event that arrives earlier is dropped.
        if (likeMessageEvent == null || adapter == null) {
            return;
        }

        List<NewsItemEntity> data = (List<NewsItemEntity>) adapter.getData();
        if (data.size() == 0) {
            return;
        }

        // Only the first post whose postId equals the event id is updated, and an empty event id
        // matches nothing.
        for (int i = 0; i < data.size(); i++) {
            final NewsItemEntity entity = (NewsItemEntity) data.get(i);
            if (TextUtils.isEmpty(likeMessageEvent.id)
                    || !likeMessageEvent.id.equals(entity.postId)) {
                continue;
            }

            entity.isLiked = likeMessageEvent.isLiked;
            // The count moves by one toward the new state: 5 becomes 6 when liked and 4 when
            // unliked.
            if (entity.isLiked) {
                entity.likeCount = entity.likeCount + 1;
            } else {
                entity.likeCount = entity.likeCount - 1;
            }
            // setData replaces the element at i and refreshes that row, so it rebinds with the new
            // like icon.
            adapter.setData(i, entity);
            return;
        }
    }

}
