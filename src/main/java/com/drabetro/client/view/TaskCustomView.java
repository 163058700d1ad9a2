/*
 * Shows a horizontally scrolling row of task entries, one inflated view per TaskEntity, and tracks
 * a single highlighted entry by its index. setData rebuilds the row from the list, taking the
 * initial highlight from each entity's isSelect flag. A click recolors the previous and the new
 * entry, then reports the entity to the listener. The disable flag greys entries as they are built
 * and blocks clicks.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.BlogReleaseTaskItemBinding;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import java.util.List;

public class TaskCustomView extends HorizontalScrollView {

    private List<TaskEntity> list;
    private LinearLayout linearLayout;
    private int selectColor;
    private int unSelectColor;
    /**
     * Index of the highlighted child; updateView uses it to remove the previous highlight before a
     * click moves it.
     */
    private int selectPos;
    private OnItemClickListener onItemClickListener;
    /**
     * Read at click time, but it affects colors only when items are built, so set it before
     * setData to grey the items.
     */
    private boolean disable;

    public interface OnItemClickListener {
        void onItemClick(TaskEntity entity);
    }

    public TaskCustomView(Context context) {
        this(context, null);
    }

    /**
     * If several entities have isSelect set, selectPos ends up holding the last one's index.
     */
    private void createItem(int position) {
        BlogReleaseTaskItemBinding binding = BlogReleaseTaskItemBinding.inflate(LayoutInflater.from(getContext()));
        View view = binding.getRoot();
        TaskEntity entity = list.get(position);
        binding.tvTaskName.setText(list.get(position).taskName);

        FontUtils.setDefaultTextIcon(getContext(), binding.tvTaskSymbol, R.color.secondText, R.string.txt_icon_no);

        if (entity.isSelect) {
            selectPos = position;
            binding.tvTaskName.setTextColor(selectColor);
            binding.tvTaskSymbol.setTextColor(selectColor);
        } else {
            binding.tvTaskName.setTextColor(unSelectColor);
            binding.tvTaskSymbol.setTextColor(unSelectColor);
        }

        // Disabled items use quaternaryText, the same color as selectColor, so selected and
        // unselected entries look alike.
        if (disable) {
            binding.tvTaskName.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
            binding.tvTaskSymbol.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
        }

        view.setOnClickListener(v -> {
            if (disable) {
                return;
            }
            // Without a listener, a click changes nothing, not even the highlight.
            if (onItemClickListener != null) {
                // Clears the old highlight before the clicked item takes it, then records the new
                // position.
                updateView();
                binding.tvTaskName.setTextColor(selectColor);
                binding.tvTaskSymbol.setTextColor(selectColor);
                selectPos = position;
                // A click does not change the entity's isSelect flag.
                onItemClickListener.onItemClick(entity);
            }
        });
        linearLayout.addView(view);
    }

    /**
     * Restores the unselected colors on only the child at selectPos, then stops. Children are
     * searched by the tvTaskName and tvTaskSymbol ids of the item layout, and nothing changes when
     * selectPos is past the last child.
     */
    private void updateView() {
        if (linearLayout == null) {
            return;
        }
        int count = linearLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = linearLayout.getChildAt(i);
            TextView textView = view.findViewById(R.id.tvTaskName);
            TextView symbolView = view.findViewById(R.id.tvTaskSymbol);
            if (i == selectPos) {
                textView.setTextColor(unSelectColor);
                symbolView.setTextColor(unSelectColor);
                break;
            }
        }
    }

    private void initView() {
        setHorizontalScrollBarEnabled(false);
        linearLayout = new LinearLayout(getContext());
        // Selected entries use quaternaryText and unselected ones use secondText.
        selectColor = ContextCompat.getColor(getContext(), R.color.quaternaryText);
        unSelectColor = ContextCompat.getColor(getContext(), R.color.secondText);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(linearLayout);
    }

    public TaskCustomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<TaskEntity> getList() {
        return list;
    }

    /**
     * Clears every isSelect flag and rebuilds, so no entry starts highlighted; an empty or null
     * list is left untouched.
     */
    public void resetView() {
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelect = false;
        }
        setData(list);
    }

    /**
     * The list is kept as given and must not be null. All previous item views are removed before
     * one view is created per entry.
     */
    public void setData(List<TaskEntity> list) {
        this.list = list;
        linearLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            createItem(i);
        }
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }
}
