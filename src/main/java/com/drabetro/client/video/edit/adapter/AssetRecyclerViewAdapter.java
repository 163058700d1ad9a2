/*
 * Binds each AssetItem of assets to an item_asset row, setting its image resource and its name. A
 * tap on the row is forwarded to itemCallback with the row's position. The host fills assets and
 * notifies the adapter, and getItemCount follows the list's size.
 */
package com.drabetro.client.video.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsatec.www.R;

import java.util.ArrayList;

import app.video.core.ui.asset.cache.AssetItem;
import app.video.ui.edit.EditPanel;

/**
 * The edit screen's tools, each an icon over its title; a tap goes to itemCallback.
 */
public class AssetRecyclerViewAdapter extends RecyclerView.Adapter<AssetRecyclerViewAdapter.AssetViewHolder> {
    public final Context context;
    /**
     * The list starts empty, so nothing shows until the host adds items.
     */
    public ArrayList<AssetItem> assets = new ArrayList<>();
    public EditPanel.Listener itemCallback;

    public AssetRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssetViewHolder(LayoutInflater.from(context).inflate(R.layout.item_asset, parent, false));
    }

    @Override
    public void onBindViewHolder(AssetViewHolder holder, final int position) {
        AssetItem item = assets.get(position);
        holder.imageView.setImageResource(item.imageId);
        holder.nameView.setText(item.name);
        // The position is captured when the row is bound, so the adapter must be notified after
        // the list changes for taps to report the right entry. With no itemCallback, a tap does
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return assets.size();
    }

    public static class AssetViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;

        public AssetViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.asset_image);
            nameView = itemView.findViewById(R.id.asset_name);
        }
    }
}
