/*
 * RecyclerView adapter for BeautyShapeItem rows, each shown as an icon, a label and a background
 * shadow. When onBindViewHolder runs, selectedPosition and enabled together set each row's colors
 * and background, and each row gets a BeautyShapeClickListener holding this adapter and its
 * position. getSelectedItem maps selectedPosition back to an item.
 */
package com.drabetro.client.video.capture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsatec.www.R;

import java.util.ArrayList;

import app.capture.beauty.BeautyShapeClickListener;
import app.capture.beauty.BeautyShapeItem;

public class BeautyShapeAdapter extends RecyclerView.Adapter {
    public static class BeautyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout iconLayout;
        public ImageView iconView;
        public TextView textView;
        public View shadowView;

        public BeautyViewHolder(View itemView) {
            super(itemView);
            iconLayout = itemView.findViewById(R.id.shape_icon_layout);
            shadowView = itemView.findViewById(R.id.assetShadow);
            iconView = itemView.findViewById(R.id.shape_icon);
            textView = itemView.findViewById(R.id.shape_txt);
        }
    }
    public interface OnItemClickListener2 {

    }
    /**
     * Integer.MAX_VALUE means nothing is selected, since it matches no bound position and
     * getSelectedItem treats it as out of range.
     */
    public int selectedPosition = Integer.MAX_VALUE;
    public ArrayList<BeautyShapeItem> items;
    public Context context;
    public boolean enabled = true;
    public OnItemClickListener2 listener;
    /**
     * The list is kept as it was passed in, not copied, and its elements are read as
     * BeautyShapeItem.
     */
    public BeautyShapeAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }
    public BeautyShapeItem getSelectedItem() {
        if (items == null) {
            return null;
        }
        // Example: with 5 items, a selectedPosition of 0 to 4 returns that item, while -1, 5 or
        // MAX_VALUE returns null.
        if (selectedPosition < 0 || selectedPosition >= items.size()) {
            return null;
        }
        return items.get(selectedPosition);
    }
    public BeautyViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beauty_shape_item, parent, false);
        return new BeautyViewHolder(view);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BeautyViewHolder viewHolder = (BeautyViewHolder) holder;
        BeautyShapeItem item = items.get(position);
        // The item's order field is used as the icon's drawable resource id, and its value field
        // as the label text.
        viewHolder.iconView.setImageResource(item.order);
        viewHolder.textView.setText(item.value);
        // Sets the base text color first: white when enabled, ms_disable_color when disabled. When
        // disabled, neither branch below runs, so only this color is set.
        if (enabled) {
            viewHolder.textView.setTextColor(Color.WHITE);
        } else {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.ms_disable_color));
        }
        // The selected row gets red text, full alpha and the fx_item_radius_shape_select_min
        // background.
        if (enabled && selectedPosition == position) {
            viewHolder.textView.setTextColor(Color.parseColor("#ffF04635"));
            viewHolder.iconLayout.setAlpha(1.0f);
            viewHolder.textView.setAlpha(1.0f);
            Drawable bg = ContextCompat.getDrawable(context, R.drawable.fx_item_radius_shape_select_min);
            viewHolder.shadowView.setBackground(bg);
        } else if (enabled && selectedPosition != position) {
            Drawable bg = ContextCompat.getDrawable(context, R.drawable.fx_item_radius_shape_unselect);
            viewHolder.shadowView.setBackground(bg);
            viewHolder.textView.setTextColor(Color.WHITE);
            viewHolder.iconLayout.setAlpha(1.0f);
            viewHolder.textView.setAlpha(1.0f);
        }
        // A new listener is made on every bind so that its stored position matches the row now
        // shown in this view.
        viewHolder.itemView.setOnClickListener(new BeautyShapeClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }
}
