/*
 * Shows a discovery page: a two-column staggered news feed whose header holds a list of official
 * accounts to follow. The pageType argument (0 or 1) picks the follow-list type requested from the
 * presenter, the row and footer layouts, and the footer threshold. Refresh resets pageIndex to 1
 * and reloads; load-more reuses pageIndex, which showDiscoveryData advances after each page it
 * accepts. Like and follow results are applied through the stored likePosition and
 * clickedPosition. EventBus login, subscribe, attention and like events keep both lists in step;
 * the fragment registers in initPresenter and unregisters in onDestroy.
 */
package com.drabetro.client.ui.garrivia.discovery;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.OfficialAccountEntity;
import com.drabetro.client.data.model.TaskTip;
import com.drabetro.client.databinding.FragmentRmDiscoveryBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.client.event.SubscribeEvent;
import com.drabetro.client.ui.news.NewsMultiAdapter;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.lorsatec.www.R;

import app.event.LoginEvent;
import app.garrivia.discovery.listeners.RMDiscoveryAttentionListener;
import app.garrivia.discovery.listeners.RMDiscoveryItemClickListener;
import app.garrivia.discovery.listeners.RMDiscoveryLikeListener;
import app.garrivia.discovery.listeners.RMDiscoveryLoadClickListener;
import app.garrivia.discovery.listeners.RMDiscoveryToggleListener;
import app.garrivia.discovery.listeners.RMDiscoveryView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RMDiscoveryFragment extends BaseMvpFragment<FragmentRmDiscoveryBinding, IBasePresenter> implements OnRefreshLoadMoreListener, RMDiscoveryView{
    public FollowAdapter followAdapter;
    /**
     * Compared with a cell's span index, where 0 is the left column.
     */
    public final static int DEFAULT_VALUE = 0;
    public NewsMultiAdapter newsAdapter;
    public boolean isLoading =false;
    public int pageType = 0;// 0=推荐  1=关注
    /**
     * One-based number of the next page to request; 1 means the next result replaces the lists.
     */
    public int pageIndex=1;
    /**
     * Index into followAdapter's data read by onAttentionResult, so it must point at the tapped
     * row before the follow request returns.
     */
    public int clickedPosition;
    public View footerView;
    /**
     * Overwritten in initView: 5 when pageType is 1, 3 otherwise.
     */
    public int footerThreshold = 2;
    /**
     * Data index (header not counted) of the news item whose like result showTaskTip applies.
     */
    public int likePosition;

    @Override
    public IBasePresenter createPresenter() {
        return new RMDiscoveryPresenter(hostActivity);
    }

    @Override
    public void onCancel() {
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void showDiscoveryData(List<NewsItemEntity> newsList, List<OfficialAccountEntity> followList) {
        binding.loadingView.setLoadSuccessLayout();
        for (int i = 0; i < newsList.size(); i++) {
            newsList.get(i).isGarriVia = true;
        }
        // Only the first page replaces both lists; later pages append news and leave the follow
        // list unchanged.
        if(pageIndex==1){
            // In the followed tab an empty follow list shows NO_SUBSCRIBE even when news arrived,
            // and the early return keeps pageIndex at 1.
            if(pageType==1 && (followList ==null || followList.size()==0)){
                    binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_SUBSCRIBE);
                    return;
            }else if(pageType==0 && (followList ==null || followList.size()==0) && newsList.size()==0){
                    binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
                    return;
            }

            // The footer is shown only above the threshold: with threshold 3, four accounts show
            // it and three do not. Removing all footers first keeps a refresh from adding the same
            // footer twice.
            if(followList!=null && followList.size()>footerThreshold){
                followAdapter.removeAllFooterView();
                followAdapter.addFooterView(footerView, 0, 0);
            }else{
                followAdapter.removeAllFooterView();
            }
            // At most 20 accounts are shown: a list of 25 is cut to its first 20.
            if(followList!=null && followList.size()>20){
                followAdapter.setList(followList.subList(0, 20));
            }else {
                followAdapter.setList(followList);
            }
            newsAdapter.setList(newsList);
        }else {
            newsAdapter.addData(newsList);
        }
        // Reached only when the page was accepted, so an empty-state return leaves the page number
        // unchanged.
        pageIndex++;
    }

    public final void loadList(){
        // pageType 1 asks for type "0", every other value for type "7", always 20 items per page.
        if(pageType ==1){
            ((RMDiscoveryContract.IRMDiscoveryPresenter) presenter).loadFollowList(String.valueOf(0), pageIndex, 20);
        }else{
            ((RMDiscoveryContract.IRMDiscoveryPresenter) presenter).loadFollowList(String.valueOf(7), pageIndex, 20);
        }
    }

    @Override
    public void onAttentionResult(int status, boolean isSuccess, String message) {
        // Cleared whether or not the request succeeded.
        isLoading = false;
        if (isSuccess) {
            OfficialAccountEntity officialAccountEntity = followAdapter.getItem(clickedPosition);
            // Status 0 marks the account as followed; any other status marks it as not followed.
            officialAccountEntity.isFollow = status==0;
            followAdapter.setData(clickedPosition, officialAccountEntity);
        }
        CustomToastUtils.show(hostActivity, message);
    }

    @Override
    public void showTaskTip(boolean isSuccess, TaskTip task) {
        if (isSuccess) {
            try {
                // likePosition counts data items only, so the header count is added below to get
                // the adapter position of the row's views.
                NewsItemEntity newsItemEntity = newsAdapter.getItem(likePosition);
                if (newsItemEntity == null) return;
                // The old state is kept to decide the count's direction: a liked post with 10
                // likes becomes 9, an unliked one becomes 11.
                boolean isLike = newsItemEntity.isLiked;
                int likeCount = newsItemEntity.likeCount;
                newsItemEntity.isLiked = !newsItemEntity.isLiked;
                ImageView ivLike = (ImageView) newsAdapter.getViewByPosition(likePosition + newsAdapter.getHeaderLayoutCount(), R.id.ivLike);
                ivLike.setImageResource(newsItemEntity.isLiked ? R.mipmap.svideo_like : R.mipmap.rm_recommend_not_like);
                // getViewByPosition returns null for a row that is not laid out, which is why
                // txtLike is checked before use.
                TextView txtLike = (TextView) newsAdapter.getViewByPosition(likePosition + newsAdapter.getHeaderLayoutCount(), R.id.txtLike);
                newsItemEntity.likeCount = isLike ? --likeCount : ++likeCount;
                if (txtLike != null) {
                    txtLike.setVisibility(likeCount > 0 ? View.VISIBLE : View.GONE);
                    txtLike.setText(String.valueOf(newsItemEntity.likeCount));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Registered here and unregistered in onDestroy, so events arrive only between those two
        // calls.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // initView reads pageType to choose layouts and the footer threshold, so it must be
            // set before initView runs.
            pageType = getArguments().getInt("pageType",0);
        }
    }

    @Override
    public void loadData() {
        loadList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes showDiscoveryData replace the lists instead of appending.
        pageIndex = 1;
        loadList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // The followAdapter check skips events that arrive before initView has built the adapters.
        if (event != null && followAdapter != null) {
            if (event.loggedIn) {
                pageIndex = 1;
                loadList();
            } else {
                // On logout only the followed tab switches to NO_SUBSCRIBE; the recommended tab
                // keeps its content.
                if(pageType==1){
                    binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_SUBSCRIBE);
                }
            }
        }
    }

    @Override
    public void initView() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setEnableLoadMore(true);
        newsAdapter = new NewsMultiAdapter();

        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(newsAdapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams LayoutParams = (StaggeredGridLayoutManager.LayoutParams)
                        view.getLayoutParams();
                int column = LayoutParams.getSpanIndex();

                // Every cell gets a 5dp left margin, and only the right column also gets a 5dp
                // right margin. The margins are set on the layout params, not through outRect.
                LayoutParams.leftMargin = UIUtil.dip2px(hostActivity, 5);
                if (column == DEFAULT_VALUE) {
                    LayoutParams.rightMargin = UIUtil.dip2px(hostActivity, 0);
                } else {
                    LayoutParams.rightMargin = UIUtil.dip2px(hostActivity, 5);
                }
            }
        });
        // The header holds the follow list; as the news adapter's only header it shifts news rows
        // by one adapter position.
        View headerView = LayoutInflater.from(hostActivity).inflate(R.layout.rm_recommend_layout, null);
        if(pageType ==1) {
            footerThreshold = 5;
            footerView = LayoutInflater.from(hostActivity).inflate(R.layout.rm_follow_footer, null);
        }else{
            footerThreshold = 3;
            footerView = LayoutInflater.from(hostActivity).inflate(R.layout.rm_recommend_follow_footer, null);
        }
        footerView.setOnClickListener(new RMDiscoveryToggleListener(this));

        // The row layout follows the page type, so the same adapter draws both tabs.
        followAdapter = new FollowAdapter(pageType==1?R.layout.rm_attention_item : R.layout.rm_recommend_attention_item);
        // menuEntity comes from the base fragment and decides whether follow rows get the top gap.
        followAdapter.hasTopGap = menuEntity.topGap;
        followAdapter.setOnItemChildClickListener(new RMDiscoveryAttentionListener(this));

        RecyclerView rvRMRecommend = headerView.findViewById(R.id.rvRMRecommend);
        rvRMRecommend.setAdapter(followAdapter);

        newsAdapter.addHeaderView(headerView);
        newsAdapter.addChildClickViewIds(R.id.ivLike);
        newsAdapter.addChildClickViewIds(R.id.txtLike);
        newsAdapter.setOnItemChildClickListener(new RMDiscoveryLikeListener(this));
        newsAdapter.setOnItemClickListener(new RMDiscoveryItemClickListener(this));

        binding.loadingView.setLoadClickListener(new RMDiscoveryLoadClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SubscribeEvent event) {
        if (event != null && followAdapter != null) {
            // In the followed tab any subscribe event reloads the first follow page, since an
            // unfollowed account may need to leave the list.
            if(pageType ==1){
                pageIndex=1;
                ((RMDiscoveryContract.IRMDiscoveryPresenter) presenter).loadFollowList(String.valueOf(0), pageIndex, 20);
                return;
            }
            List<OfficialAccountEntity> datas = followAdapter.getData();
            if (datas.size() == 0) return;
            for (int i = 0; i < datas.size(); i++) {
                OfficialAccountEntity item = datas.get(i);
                // Every matching entry is updated, with no early break, unlike the like handler
                // below.
                if (item.id.equals(event.id)) {
                    item.isFollow = event.isFollow;
                    followAdapter.setData(i, item);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if (event != null && newsAdapter != null) {
            List<NewsItemEntity> datas = newsAdapter.getData();
            for (int i = 0; i < datas.size(); i++) {
                NewsItemEntity item = datas.get(i);
                // Updates every post whose mpUserId matches, so all posts from one account show
                // the new follow state.
                if (event.id.equals(item.mpUserId)) {
                    item.isFollow = event.isFollow;
                    newsAdapter.setData(i, item);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeEvent event) {
        if (event != null && newsAdapter != null) {
            List<NewsItemEntity> datas = newsAdapter.getData();
            for (int i = 0; i < datas.size(); i++) {
                NewsItemEntity item = datas.get(i);
                if (event.id.equals(item.postId)) {
                    item.isLiked = event.isLiked;
                    // The count moves by exactly one in the event's direction, whatever the item's
                    // previous state was.
                    if (event.isLiked) {
                        item.likeCount += 1;
                    } else {
                        item.likeCount -= 1;
                    }
                    newsAdapter.setData(i, item);
                    // Only the first post with a matching id is updated.
                    break;
                }
            }
        }
    }
}
