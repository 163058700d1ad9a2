/*
 * Bottom sheet that lists tasks page by page and lets the user search them and pick one. It is its
 * own presenter's view: loadTasks picks the page counter for the current mode, calls onConfirm on
 * that view and asks the presenter's data manager for a page, and TopicsResultCallback then calls
 * onCancel and showTasks. Plain and search modes keep separate page counters and cached lists,
 * chosen by whether keyword is empty, and the listeners in this package change these fields
 * directly.
 */
package app.blog.task.select;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.TaskSelectDialogBinding;
import com.drabetro.client.ui.blog.task.BlogAddTaskAdapter;
import com.drabetro.client.ui.blog.task.TaskPresenter;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import app.common.mvp.DialogCallback;
import app.common.mvp.GrayscaleDialog;

import java.util.ArrayList;
import java.util.List;

public class TaskSelectDialog extends GrayscaleDialog implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener, TaskListView {
    public TaskSelectDialogBinding binding;
    /**
     * Null or empty means plain mode; any other text selects search mode in loadTasks, onRefresh
     * and showTasks.
     */
    public String keyword;
    /**
     * Copy of the adapter's rows in plain mode, used by SearchClearListener to restore the list
     * after a search.
     */
    public List<TaskEntity> tasks;
    public List<TaskEntity> searchTasks;
    /**
     * Next page to request in each mode; showTasks increments the one in use after every shown
     * result, and refresh or a new keyword resets it to 1.
     */
    public int refreshPage = 1;
    public int searchPage = 1;
    public int pageSize = 20;
    /**
     * Page of the latest request, copied from one of the two counters in loadTasks; showTasks
     * compares it with 1 to detect an empty first page.
     */
    public int page;
    public Context context;
    /**
     * Task passed in as already selected; the adapter receives it as selectedTask.
     */
    public TaskEntity task;
    public OnTaskSelectListener listener;
    public BlogAddTaskAdapter adapter;
    public TaskPresenter presenter;

    public TaskSelectDialog(@NonNull Context context, TaskEntity task, OnTaskSelectListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.listener = listener;
        this.task = task;
        presenter = new TaskPresenter(context);
        // The presenter reports back through view, so it has to point at this dialog before any
        // load.
        presenter.view = this;
        tasks = new ArrayList<>();
        searchTasks = new ArrayList<>();

        // Only an AppCompatActivity host gets the presenter as a lifecycle observer; with other
        // contexts this step is skipped.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            activity.getLifecycle().addObserver(presenter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TaskSelectDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        // Anchored to the bottom with the bottom animation, as wide as the screen and full height.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomStyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DeviceUtils.getScreenWidth(context);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new BlogAddTaskAdapter(R.layout.search_task_item);
        adapter.selectedTask = task;
        binding.recyclerView.setAdapter(adapter);
        int px4 = context.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        ViewUtils.setBackground(context, binding.llTaskSelect, 0, R.color.primaryBackground
                , R.color.primaryBackground, px4, 0);
        FontUtils.setDefaultTextIcon(getContext(), binding.tvSearchCancel, R.color.quaternaryBackground, R.string.txt_icon_close);
        binding.tvSearchCancel.setOnClickListener(new SearchClearListener(this));

        binding.tvCancel.setOnClickListener(new CancelClickListener(this));

        binding.etSearchTask.addTextChangedListener(new SearchTextWatcher(this));

        adapter.setOnItemClickListener(new TaskItemClickListener(this));

        // The first load runs with keyword null, so it fetches plain page 1.
        loadTasks();
    }

    // Refresh: restart the current list (plain or search) from its first page
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(keyword)) {
            refreshPage = 1;
        } else {
            searchPage = 1;
        }
        loadTasks();
    }

    // Load more: fetch the next page
    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadTasks();
    }

    @Override
    public void showTasks(List<TaskEntity> data, int count) {
        binding.smartRefreshLayout.finishRefresh();

        binding.smartRefreshLayout.finishLoadMore();

        // Only an empty first page shows the no-content state; an empty later page takes the else
        // branch, appends nothing and still advances the counter.
        if (page == 1 && data.size() == 0) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
        } else {
            binding.loadingView.setLoadSuccessLayout();
            adapter.searchKeyword = keyword;
            if (TextUtils.isEmpty(keyword)) {
                // Page 1 replaces the rows and later pages append; the cache is then rebuilt from
                // the adapter, so after two pages of 20 rows tasks holds 40 and refreshPage is 3.
                if (refreshPage == 1) {
                    adapter.setList(data);
                } else {
                    adapter.addData(data);
                }
                tasks.clear();
                tasks.addAll(adapter.getData());
                refreshPage++;
            } else {
                if (searchPage == 1) {
                    adapter.setList(data);
                } else {
                    adapter.addData(data);
                }
                searchTasks.clear();
                searchTasks.addAll(adapter.getData());
                searchPage++;
            }

            // count is the server's total, so load-more is switched off once the adapter holds
            // exactly that many rows, e.g. a total of 45 after pages of 20, 20 and 5.
            if (count == adapter.getItemCount()) {
                binding.smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Called by loadTasks before each request; it does nothing here.
     */
    @Override
    public void onConfirm() {

    }

    /**
     * Every topic reply, a failed one too, ends the refresh or load-more animation here.
     */
    @Override
    public void onCancel() {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
    }

    /**
     * Serves both modes: the counter matching the keyword becomes page, and the request carries
     * page, pageSize and the keyword, with its result going to a new TopicsResultCallback bound to
     * the presenter.
     */
    public final void loadTasks() {
        if (!TextUtils.isEmpty(keyword)) {
            page = searchPage;
        } else {
            page = refreshPage;
        }

        // presenter.view was set to this dialog in the constructor, so this reaches the empty
        // onConfirm above.
        DialogCallback view = presenter.view;
        if (view != null) {
            view.onConfirm();
        }
        presenter.dataManager.loadTopics(page, pageSize, keyword, false, new TopicsResultCallback(presenter));
    }

    /**
     * Receives the task the user taps, just before the dialog closes.
     */
    public interface OnTaskSelectListener {
        void onTaskSelected(TaskEntity task);
    }
}
