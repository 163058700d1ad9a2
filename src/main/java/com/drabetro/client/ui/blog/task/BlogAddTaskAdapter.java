/*
 * Binds each task row of a selectable task list, showing the name with a "# " prefix. The row
 * whose name matches selectedTask gets the theme colour and a check-mark icon. When searchKeyword
 * is set, the first occurrence of the keyword in the row text is coloured. Both public fields are
 * read on every bind, so callers must set them before the list is refreshed.
 */
package com.drabetro.client.ui.blog.task;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import app.util.CommonUtils;

public class BlogAddTaskAdapter extends BaseQuickAdapter<TaskEntity, BaseViewHolder> {

    /**
     * Matched against rows by taskName, not by object identity, so any two tasks with equal names
     * both show as selected.
     */
    public TaskEntity selectedTask;
    public String searchKeyword;

    public BlogAddTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TaskEntity item) {
        String taskName = CommonUtils.newStringBuilder("# ")
                .append(item.taskName).toString();
        TextView tvTaskName = helper.getView(R.id.tvTaskName);
        // equals is called on the selected task's name, so selectedTask.taskName must not be null
        // while a task is selected.
        if (selectedTask != null && selectedTask.taskName.equals(item.taskName)) {
            tvTaskName.setTextColor(ContextCompat.getColor(getContext(), R.color.themeColor));
            FontUtils.setDefaultTextIcon(getContext(), helper.getView(R.id.tvPlayTimes),
                    R.color.themeColor,
                    R.string.txt_icon_check_mark);
            helper.setGone(R.id.tvPlayTimes, false);
        } else {
            tvTaskName.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
            helper.setGone(R.id.tvPlayTimes, true);
        }
        if (TextUtils.isEmpty(searchKeyword)) {
            helper.setText(R.id.tvTaskName, taskName);
        } else {
            // Highlight the search keyword inside the task name
            int start = taskName.indexOf(searchKeyword);
            // Offsets are taken in the prefixed text; for "# Run" with keyword "Run", start is 2
            // and end is 5.
            int end = start + searchKeyword.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(taskName);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.themeColor));
            // EXCLUSIVE_INCLUSIVE lets text inserted right after the keyword take on the
            // highlight, while text inserted before it does not.
            builder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tvTaskName, builder);
        }
    }
}
