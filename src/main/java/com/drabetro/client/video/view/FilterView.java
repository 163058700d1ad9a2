/*
 * Builds the filter panel from view_filter and holds a FilterItemAdapter that binds FilterItem
 * rows and tracks the selected position. The host pushes in items and the selection through
 * setFilterArrayList and setSelectedPos, while a row tap changes the selection inside the adapter
 * and tells its clickListener. FilterSeekBarListener and FilterTouchListener, both built with this
 * view, handle the slider and touches on the panel. The visibility, range and position setters let
 * the host drive the slider.
 */
package com.drabetro.client.video.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drabetro.client.video.ThemeAdapter;
import com.drabetro.client.video.adapter.FilterAdapter;
import com.drabetro.client.video.edit.data.FilterItem;
import com.lorsatec.www.R;

import java.util.ArrayList;

import app.video.widget.listeners.FilterSeekBarListener;
import app.video.widget.listeners.FilterTouchListener;

/**
 * The capture screen's filter panel: a row of filters, the selected one framed, and an intensity
 * slider.
 */
public class FilterView extends LinearLayout {
    public RecyclerView recyclerView;
    public FilterItemAdapter adapter;
    public LinearLayout intensityLayout;
    public TextView intensityText;
    public SeekBar intensitySeekBar;
    public FilterListener itemListener;
    public ScrollCallback scrollCallback;
    public SeekListener seekListener;

    public FilterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_filter, this, true);
        recyclerView = findViewById(R.id.filter_list);
        intensityLayout = findViewById(R.id.intensity_layout);
        intensityText = findViewById(R.id.intensity_text);
        intensitySeekBar = findViewById(R.id.intensity_seekbar);
        // The listener receives this view, so it can reach the panel's fields and listeners.
        intensitySeekBar.setOnSeekBarChangeListener(new FilterSeekBarListener(this));
        setOnTouchListener(new FilterTouchListener(this));
        adapter = new FilterItemAdapter(context);
    }

    public void setFilterArrayList(ArrayList<FilterItem> items) {
        // The list is used as given, not copied, so the caller's later changes to it show on the
        // next rebind.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    public void setFilterListener(FilterListener listener) {
        itemListener = listener;
    }

    public void setIntensityLayoutVisible(int visibility) {
        intensityLayout.setVisibility(visibility);
    }

    public void setIntensityTextVisible(int visibility) {
        intensityText.setVisibility(visibility);
    }

    public void setIntensitySeekBarMaxValue(int max) {
        // Set the maximum before the progress, because SeekBar clamps progress to its current
        // maximum.
        intensitySeekBar.setMax(max);
    }

    public void setIntensitySeekBarProgress(int progress) {
        intensitySeekBar.setProgress(progress);
    }

    public void setSelectedPos(int position) {
        // Redraws every row, which clears the old frame while drawing the new one. The position is
        // not checked against the list size.
        adapter.selectedPos = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * The host of the panel; FilterSelectListener and FilterSeekBarListener take it for the
     * capture screen's.
     */
    public interface FilterListener {
    }

    public interface ScrollCallback {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    public interface SeekListener {
        void onStartTracking();

        void onStopTracking();
    }

    /**
     * Binds item_fx rows; a tap tells clickListener, then frames the tapped row.
     */
    public static class FilterItemAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
        public final Context context;
        public ArrayList<FilterItem> items = new ArrayList<>();
        /**
         * Starts at 0, so the first row is framed until a selection is made.
         */
        public int selectedPos = 0;
        public ThemeAdapter.ThemeClickListener clickListener;

        public FilterItemAdapter(Context context) {
            this.context = context;
        }

        @Override
        public FilterAdapter.FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FilterAdapter.FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fx, parent, false));
        }

        @Override
        public void onBindViewHolder(FilterAdapter.FilterViewHolder holder, final int position) {
            FilterItem item = items.get(position);
            holder.nameText.setText(item.getFilterName());
            // Built-in filters show a bundled drawable, and others load their cover URL with
            // Glide. A null URL leaves the image view as it was.
            if (item.getFilterMode() == FilterItem.FILTERMODE_BUILTIN) {
                holder.imageView.setImageResource(item.getImageId());
            } else if (item.getImageUrl() != null) {
                Glide.with(context).load(item.getImageUrl()).into(holder.imageView);
            }
            // Only the row at selectedPos gets the select frame; every other row gets the unselect
            // frame.
            holder.shadowView.setBackground(ContextCompat.getDrawable(context, position == selectedPos
                    ? R.drawable.fx_item_radius_shape_select : R.drawable.fx_item_radius_shape_unselect));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The listener runs before selectedPos changes, so during the call
                        // selectedPos still holds the previous selection.
                        clickListener.onItemClick(v, position);
                    }
                    selectedPos = position;
                    // A full refresh rebinds every row, which moves the frame from the old row to
                    // the new one.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
