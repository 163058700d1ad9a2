/*
 * RecyclerView adapter whose rows are inflated from item_fx and kept in a FilterViewHolder that
 * holds each row's shadow view, name label and circular image. RecyclerView calls
 * onCreateViewHolder, which hands off to createViewHolder, and then calls onBindViewHolder for
 * each position.
 */
package com.drabetro.client.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsatec.www.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 *滤镜适配器
 */
public class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Looks up the three child views once per inflated row, so that binding a recycled row does
     * not call findViewById again.
     */
    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public View shadowView;
        public TextView nameText;
        public CircleImageView imageView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            shadowView = itemView.findViewById(R.id.assetShadow);
            nameText = (TextView) itemView.findViewById(R.id.nameAsset);
            imageView = (CircleImageView) itemView.findViewById(R.id.imageAsset);
        }
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    public FilterViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout params in item_fx are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fx, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, because viewType is ignored.
        return createViewHolder(parent);

    }
}
