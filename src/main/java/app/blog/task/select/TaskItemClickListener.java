/*
 * Item click handler that hands the tapped task to the dialog's selection listener, if one was
 * given, and then closes the dialog.
 */
package app.blog.task.select;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.TaskEntity;

public final class TaskItemClickListener implements OnItemClickListener {
    public final TaskSelectDialog dialog;

    public TaskItemClickListener(TaskSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TaskSelectDialog selectDialog = this.dialog;
        // Reads the row from the dialog's adapter, which is the adapter this listener is
        // registered on.
        TaskEntity item = (TaskEntity) selectDialog.adapter.getItem(position);
        if (selectDialog.listener != null) {
            selectDialog.listener.onTaskSelected(item);
        }

        // The dialog closes whether or not a listener is set.
        selectDialog.cancel();
    }
}
