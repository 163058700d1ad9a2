/*
 * Click handler that closes the task selection dialog by cancelling it, without passing any task
 * to its listener.
 */
package app.blog.task.select;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final TaskSelectDialog dialog;

    public CancelClickListener(TaskSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
