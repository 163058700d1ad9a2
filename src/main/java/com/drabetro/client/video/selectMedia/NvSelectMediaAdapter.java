/*
 * Shows device media as a grid of square thumbnails and lets the user tick items, each ticked item
 * carrying a badge number that records its selection order. Items live in `items`.
 * `onBindViewHolder` draws each cell: it loads the thumbnail with Glide, shows the duration for
 * non-image entries and draws the ticked or unticked badge. `onClick` toggles an item, keeps
 * `selectedCount` and the badge numbers in step, and reports each change through
 * `SelectionListener`. Once `selectedCount` reaches `maxSelectCount`, a full refresh lays
 * `disableView` over every unticked cell, and another full refresh lifts it when one item is
 * unticked.
 */
package com.drabetro.client.video.selectMedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.utils.TimeFormatUtil;
import com.lorsatec.www.R;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsStreamingContext;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * `multiSelect` only changes the value `getItemViewType` returns; every cell uses the same layout
 * and always shows the tick badge.
 */
public class NvSelectMediaAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * 是否支持多选
     */
    public boolean multiSelect = false;
    /**
     * 最大选择数量
     */
    public int maxSelectCount = 1;
    /**
     * 多选时的样式type
     */
    public int multiSelectViewType = 1;

    /**
     * `setItems` stores the caller's list object itself, so later changes the caller makes to that
     * list show up here without a notify call.
     */
    public List<NvMediaInfo> items = new ArrayList<>();
    public SelectionListener listener;
    /**
     * 已选择数量
     */
    public int selectedCount = 0;
    public Context context;
    /**
     * 一行显示的图片数
     */
    public int spanCount = 4;
    public NvsStreamingContext streamingContext;

    /**
     * Keeps the shared `NvsStreamingContext` instance, which `onBindViewHolder` asks for video
     * durations.
     */
    public NvSelectMediaAdapter(Context context, RecyclerView recyclerView, boolean multiSelect) {
        streamingContext = NvsStreamingContext.getInstance();
        this.context = context;
        this.multiSelect = multiSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * Makes each cell a square one column wide. For example, a 1080 px wide RecyclerView gives
     * 1080 / 4 = 270 px for both width and height. Integer division drops any remainder.
     */
    public MediaViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nv_item_selectmedia, parent, false);
        MediaViewHolder viewHolder = new MediaViewHolder(view);
        int width = parent.getWidth();
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        layoutParams.height = layoutParams.width = width / spanCount;
        return viewHolder;
    }

    /**
     * A null list is ignored and the current items stay. With `isCopy`, each incoming entry whose
     * path matches an existing item is replaced in place by that existing object, so its tick
     * state and number survive a reload. For example, existing [A ticked #1] and incoming [A', B]
     * become [A ticked #1, B]. Matching compares every pair of paths, so the cost is new size
     * times old size.
     */
    public void setItems(List<NvMediaInfo> newItems, boolean isCopy) {
        if (newItems == null) return;
        if (items == null)
            items = new ArrayList<>();
        if (isCopy) {
            for (int i = 0; i < newItems.size(); i++) {
                //替换
                for (int j = 0; j < items.size(); j++) {
                    if (items.get(j).getPath().equals(newItems.get(i).getPath())) {
                        newItems.set(i, items.get(j));
                        break;
                    }
                }
            }
            items = newItems;
        } else
            items = newItems;
        notifyDataSetChanged();
    }

    /**
     * 取消所有选中的图片
     */
    public void clearSelection() {
        // Unticks every item and resets the count to zero, so the full refresh also lifts any
        // `disableView` overlays.
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(false);
        }
        selectedCount = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns 1 by default in multi-select mode and 0 otherwise; `onCreateViewHolder` ignores the
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        if (multiSelect) {
            return multiSelectViewType;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        // Positions outside the list and null entries leave the holder exactly as it was last
        // bound.
        if (items != null && position >= 0 && position < items.size()) {
            NvMediaInfo info = items.get(position);
            if (info != null) {
                // The path tag ties the recycled cell view to the item it now shows.
                viewHolder.itemView.setTag(info.getPath());
                // Caches both the source and the decoded images on disk, and shows the bank
                // thumbnail drawable until the image has loaded.
                com.bumptech.glide.request.BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                options.placeholder(R.drawable.nv_video_bank_thumbnail);
                com.bumptech.glide.Glide.with(context)
                        .asBitmap()
                        .load(info.getPath())
                        .apply(options)
                        .into(viewHolder.thumbnail);
                /**
                 * 判断媒体类型： 图片/视频
                 */
                if (info.getPictureType().contains("image/")) {
                    // Entries whose picture type contains "image/" are stills, so their duration
                    // label is hidden.
                    viewHolder.durationText.setVisibility(View.GONE);
                } else {
                    viewHolder.durationText.setVisibility(View.VISIBLE);
                    //获取视频时长
                    NvsAVFileInfo avFileInfo = streamingContext.getAVFileInfo(info.getPath());
                    // If the file info can't be read, binding stops here, so the badge, overlay
                    // and click tags keep the values from the holder's previous item.
                    if (avFileInfo == null) return;
                    // The SDK gives the duration in microseconds, and `TimeFormatUtil` turns it
                    // into display text.
                    viewHolder.durationText.setText(TimeFormatUtil.formatUsToString(avFileInfo.getDuration()));
                }
                // 多选
                viewHolder.checkText.setVisibility(View.VISIBLE);
                // A ticked cell never gets the overlay and shows its selection number on the
                // selected background.
                if (info.isChecked()) {
                    viewHolder.disableView.setVisibility(View.GONE);
                    viewHolder.checkText.setText(String.valueOf(info.getNum()));
                    viewHolder.checkText.setBackground(ContextCompat.getDrawable(context, R.drawable.nv_media_select_text_shape));
                } else {
                    // The overlay shows only when the count is exactly at the limit.
                    if (selectedCount == maxSelectCount) {
                        // 已达到最大数量，遮盖未选中的项
                        viewHolder.disableView.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.disableView.setVisibility(View.GONE);
                    }
                    // 未选中的状态
                    viewHolder.checkText.setText("");
                    viewHolder.checkText.setBackground(ContextCompat.getDrawable(context, R.drawable.nv_media_unselect_text_shape));
                }

                // Clicks are wired only if `listener` is already set when the cell binds. Each
                // clickable view is tagged with the bind-time position, which `onClick` reads back
                // as the item index.
                if (listener != null) {
                    viewHolder.checkText.setOnClickListener(this);
                    viewHolder.checkLayout.setOnClickListener(this);
                    viewHolder.checkText.setTag(position);
                    viewHolder.checkLayout.setTag(position);
                    viewHolder.itemLayout.setOnClickListener(this);
                    viewHolder.itemLayout.setTag(position);
                }
            }
        }
    }

    @Override
    public void onClick(final View v) {
        // All three ids lead to the same toggle, so tapping the badge, the badge area or the whole
        // cell behaves the same.
        switch (v.getId()) {
            case R.id.item_check:
            case R.id.item_check_layout:
            case R.id.rlItem:
                if(v.getTag() == null) return;
                //选择与取消选择
                int pos = (int) v.getTag();
                // The loop acts only at index `pos`; a tag beyond the list size matches nothing
                // and changes nothing.
                for (int i = 0; i < items.size(); i++) {
                    if (i == pos) {
                        // Unticking path: when the list was full, a full refresh runs first so the
                        // unticked cells lose their overlays. Then the item is cleared, the
                        // listener is told, and the count drops by one.
                        if (items.get(i).isChecked()) {
                            //取消选择
                            if (selectedCount == maxSelectCount) {
                                //最大数量时，其余未选择的图片，遮盖解除
                                notifyDataSetChanged();
                            }
                            items.get(i).setChecked(false);
                            notifyItemChanged(i);
                            listener.onUnselected(items.get(i));
                            // The item still holds its number after `setChecked(false)`, so this
                            // reads the slot being freed.
                            int removedNum = items.get(i).getNum();
                            selectedCount--;
                            // Keeps the count from going below zero if it was already zero.
                            if (selectedCount < 0) selectedCount = 0;
                            //当取消item的选中，后面选中的数字需重新排列
                            for (int j = 0; j < items.size(); j++) {
                                // Closes the gap in the numbering. With ticked numbers 1, 2 and 3,
                                // unticking #2 turns the item numbered 3 into 2, and only the
                                // shifted cells are redrawn.
                                if (j != pos && items.get(j).isChecked() && items.get(j).getNum() > removedNum) {
                                    items.get(j).setNum(items.get(j).getNum() - 1);
                                    notifyItemChanged(j);
                                }
                            }
                            break;
                        } else {
                            //选择图片
                            if (selectedCount >= maxSelectCount){
                                // A new tick at the limit is ignored, and the listener is not
                                // called.
                                return;
                            }
                            // The new item takes the next number. For example, with 2 already
                            // ticked, the count becomes 3 and the item is numbered 3.
                            items.get(i).setChecked(true);
                            selectedCount++;
                            items.get(i).setNum(selectedCount);
                            notifyItemChanged(i);
                            listener.onSelected(items.get(i));
                            // Reaching the limit triggers a full refresh, so every unticked cell
                            // redraws with the overlay.
                            if (selectedCount == maxSelectCount) {
                                //已经选择maxSelectCount个item，其余未选择的图片，显示遮盖，
                                notifyDataSetChanged();
                            }
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Holds the views of one grid cell, which are looked up once in the layout inflated by
     * `createViewHolder`.
     */
    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;        //媒体缩略图
        public TextView checkText;         //选框
        public TextView durationText;      //时长
        public RelativeLayout checkLayout;        //选框点击区域
        public View disableView;           //置灰view
        public RelativeLayout itemLayout;        //整项点击区域

        public MediaViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.item_image);
            checkText = itemView.findViewById(R.id.item_check);
            durationText = itemView.findViewById(R.id.item_duration);
            disableView = itemView.findViewById(R.id.item_disable_view);
            checkLayout = itemView.findViewById(R.id.item_check_layout);
            itemLayout = itemView.findViewById(R.id.rlItem);
        }
    }

    /**
     * Both methods are called after the item's tick state and the count have changed.
     * `onUnselected` runs before the other items are renumbered.
     */
    public interface SelectionListener {
        void onSelected(NvMediaInfo info);

        void onUnselected(NvMediaInfo info);
    }
}
