/*
 * Text watcher that turns each edit of the search box into a new first-page search, or clears the
 * rows when the box becomes empty.
 */
package app.blog.task.select;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorsatec.www.R;

public class SearchTextWatcher implements TextWatcher {
    public final TaskSelectDialog dialog;
    public SearchTextWatcher(TaskSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the bound field rather than the Editable argument; resetting searchPage to 1 makes
        // loadTasks request page 1 and showTasks replace rows rather than append.
        TaskSelectDialog selectDialog = dialog;
        String text = selectDialog.binding.etSearchTask.getText().toString();
        selectDialog.keyword = text;
        selectDialog.searchPage = 1;

        // An empty box shows no rows and sends no request; the plain list comes back through
        // SearchClearListener or a pull-to-refresh.
        if (TextUtils.isEmpty(text)) {
            selectDialog.adapter.setList(null);
        } else {
            selectDialog.binding.tvTaskTitle.setText(R.string.search_result);
            selectDialog.loadTasks();
        }
    }
}
