/*
 * Shows a two-column grid of hot search words, the user's past queries, and a tabbed pager of
 * three rank lists. The constructor inflates the binding, wires the clicks, starts an asynchronous
 * load of the saved history and builds the pager. addHistory moves a query to the front and
 * redraws the history. The delete icon empties the list. Both write the whole list back to the
 * same local file on a short-lived background thread. historyList is the shared state: it is
 * assigned on an IO thread, changed on the main thread and read by the save thread.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.HotSearchViewBinding;
import com.drabetro.client.ui.rank.RankMainAdapter;
import com.drabetro.client.ui.search.adapter.HotWordAdapter;
import com.drabetro.common.FileUtils;
import com.lorsatec.www.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class HotSearchView extends FrameLayout {
    /**
     * Cap on how many history entries are shown; longer lists are shown through subList(0, 10),
     * while the list itself is not cut.
     */
    private static final int MAX_HISTORY_RECORD = 10;

    private HotWordAdapter hotWordAdapter;

    private HotSearchViewBinding binding;

    /**
     * One listener for both the hot-word grid and the history view; it is set after construction
     * through setOnItemClickListener.
     */
    private MultipleTextView.OnItemClickListener onItemClickListener;
    private Context context;

    /**
     * Newest query first; null until the saved file has been loaded or addHistory first runs.
     */
    private List<String> historyList;

    public HotSearchView(Context context) {
        this(context, null);
    }

    public HotSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Reads the stored list on the RxJava IO scheduler and assigns it to the field, then on the
     * main thread hides the history views or binds at most ten entries. For example, 14 saved
     * queries show entries 0 to 9.
     */
    private void initData() {
        // Load the saved history off the main thread, then show it on the main thread
        Observable.create(subscriber -> {
            // The stored object is cast unchecked to List<String>; the file name must match the
            // one used in saveToLocalHistory.
            historyList = (List<String>) FileUtils.loadDataFromLocate(context, "search_history_hot_file");
            subscriber.onNext(historyList);
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(results -> {
            if (historyList == null || historyList.size() == 0) {
                binding.rlHistorySearch.setVisibility(GONE);
                binding.searchHistory.setVisibility(GONE);
                return;
            }
            if (historyList.size() > MAX_HISTORY_RECORD) {
                binding.searchHistory.bindData(historyList.subList(0, MAX_HISTORY_RECORD));
            } else {
                binding.searchHistory.bindData(historyList);
            }
        });
    }

    /**
     * Builds three tabs with ids "0" to "2" and titles from string resources; the cast needs the
     * view to live in a FragmentActivity, or it throws ClassCastException.
     */
    private void initHotRankView() {
        ArrayList<MenuEntity> datas = new ArrayList<>();
        datas.add(new MenuEntity("0", context.getString(R.string.hot_list)));
        datas.add(new MenuEntity("1", context.getString(R.string.blog_list)));
        datas.add(new MenuEntity("2", context.getString(R.string.task_list)));
        // 设置ViewPager适配器
        RankMainAdapter mAdapter = new RankMainAdapter(((FragmentActivity) context).getSupportFragmentManager(), datas);
        binding.viewPager.setAdapter(mAdapter);
        // The indicator is set up after the pager has its adapter, and it links its tabs to that
        // pager.
        binding.tabIndicator.init(context, datas, binding.viewPager);
        binding.tabIndicator.setStyle(false);
        binding.tabIndicator.setSelectColor(context.getColor(R.color.themeColor));
        binding.tabIndicator.setSelectTextSize(18);
    }

    private void initView(Context context) {
        // Inflated with no parent, so addView below attaches the root with the frame's default
        // layout params.
        binding = HotSearchViewBinding.inflate(LayoutInflater.from(context));
        binding.rvHotSearch.setLayoutManager(new GridLayoutManager(context, 2));
        addView(binding.getRoot());
        hotWordAdapter = new HotWordAdapter(R.layout.hot_search_view_item);
        binding.rvHotSearch.setAdapter(hotWordAdapter);
        // Hot-word clicks are forwarded with -1 as the first argument, together with the clicked
        // word.
        hotWordAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(-1, hotWordAdapter.getItem(position));
            }
        });

        // Clears the list in place and persists it, so the saved history becomes empty; if no list
        // was ever loaded, the field is still null when saved.
        binding.ivDelete.setOnClickListener(v -> {
            if (historyList != null) {
                historyList.clear();
            }
            saveToLocalHistory();
            binding.rlHistorySearch.setVisibility(GONE);
            binding.searchHistory.setVisibility(GONE);
        });
        initData();
        initHotRankView();
    }

    /**
     * Each call starts a new HandlerThread and posts one message to it. The write reads
     * historyList at the moment the message is handled, then quitSafely lets the thread finish and
     * exit.
     */
    private void saveToLocalHistory() {
        HandlerThread handlerThread = new HandlerThread(this.getClass().getName());
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                FileUtils.saveDataToLocate(context, "search_history_hot_file", historyList);
                handlerThread.quitSafely();
            }
        };
        handler.sendEmptyMessage(0);
    }

    /**
     * Ignores null or empty queries; a repeated query is moved to the top rather than stored
     * twice. For example, ["b","a"] plus "a" gives ["a","b"].
     */
    public void addHistory(String query) {
        if (TextUtils.isEmpty(query)) return;
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // query is a String, so this calls remove(Object) and drops the first equal entry, not an
        // index.
        if (historyList.contains(query)) {
            historyList.remove(query);
        }
        historyList.add(0, query);
        if (historyList.size() > MAX_HISTORY_RECORD) {
            binding.searchHistory.bindData(historyList.subList(0, MAX_HISTORY_RECORD));
        } else {
            binding.searchHistory.bindData(historyList);
        }
        // Shows the history views again in case an empty load or the delete icon hid them.
        binding.rlHistorySearch.setVisibility(VISIBLE);
        binding.searchHistory.setVisibility(VISIBLE);
        saveToLocalHistory();
    }

    public void initHotWords(List<String> s) {
        if (hotWordAdapter == null) return;
        hotWordAdapter.setList(s);
    }

    /**
     * History taps go straight to the listener; grid taps reach it through the field, checked at
     * click time.
     */
    public void setOnItemClickListener(MultipleTextView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        binding.searchHistory.setOnItemClickListener(onItemClickListener);
    }

}
