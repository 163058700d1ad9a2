/*
 * Click handler for the search clear control: it drops the search results and keyword, empties the
 * input and restores the plain task list with its page counter reset.
 */
package app.blog.task.select;

import android.view.View;

import com.drabetro.client.ui.blog.task.BlogAddTaskAdapter;

public final class SearchClearListener implements View.OnClickListener {
    public final TaskSelectDialog dialog;

    public SearchClearListener(TaskSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TaskSelectDialog selectDialog = this.dialog;
        selectDialog.searchTasks.clear();
        selectDialog.keyword = null;
        BlogAddTaskAdapter taskAdapter = selectDialog.adapter;
        taskAdapter.searchKeyword = null;
        taskAdapter.setList(null);
        // Clearing the text also fires SearchTextWatcher, which sets keyword to an empty string
        // and clears the adapter, so the plain list must be set again afterwards.
        selectDialog.binding.etSearchTask.setText("");
        selectDialog.binding.loadingView.setLoadSuccessLayout();
        // Runs after setText so the watcher's setList(null) is replaced by the cached plain rows;
        // the keyword ends as an empty string, which TextUtils.isEmpty treats like null.
        selectDialog.adapter.setList(selectDialog.tasks);
        selectDialog.searchPage = 1;
    }
}
