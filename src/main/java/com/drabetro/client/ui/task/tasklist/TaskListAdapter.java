/*
 * Binds each task to a grid cell: a square thumbnail sized from the screen width, and a title led
 * by an inline topic icon. The thumbnail image is loaded with a placeholder, and a formatted count
 * is shown followed by the works label.
 */
package com.drabetro.client.ui.task.tasklist;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.VerticalImageSpan;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class TaskListAdapter extends BaseQuickAdapter<TaskEntity, BaseViewHolder> {

    public TaskListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskEntity taskEntity) {
        LinearLayout.LayoutParams params;
        RelativeLayout thumbView = holder.getView(R.id.rlTaskThumb);
        LinearLayout containerView = holder.getView(R.id.llTaskItem);
        params = (LinearLayout.LayoutParams) thumbView.getLayoutParams();
        // Screen width minus three gutters (both edges and the gap between the columns), halved.
        // For a 1080 px screen with 8 px gutters that is (1080 - 24) / 2 = 528 px, used for both
        // width and height.
        int width = (DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_4) * 3) / 2;
        params.height = params.width = width;
        thumbView.setLayoutParams(params);
        ViewUtils.setBackground(getContext(), containerView, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground,
                4, 0);

        String title = taskEntity.taskName;
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_topic);
        // These bounds make a 13 dp square icon placed 2 dp down from the top of the text line.
        drawable.setBounds(0, (int) DeviceUtils.dp2px(getContext().getResources(), 2.0F), (int) DeviceUtils.dp2px(getContext().getResources(), 13.0F), (int) DeviceUtils.dp2px(getContext().getResources(), 15.0F));
        builder.insert(0, "# ");
        // The span covers only the inserted '#', which the icon draws in place of; the space after
        // it stays as the gap before the title.
        builder.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.setText(R.id.tvTaskTitle, builder);
        ImageView ivTaskThumb = holder.getView(R.id.ivTaskThumb);
        ((RequestBuilder) Glide.with(getContext()).load(taskEntity.thumb).placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_1_1))).into(ivTaskThumb);
        holder.setText(R.id.tvBlogSum, Common.friendlyPv(taskEntity.count) + getContext().getString(R.string.works));
    }
}
