/*
 * Builds rows from the item_type layout, and each TypeViewHolder looks up its text view and two
 * layouts once when it is created.
 */
package com.drabetro.client.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsatec.www.R;

public class TypeListAdapter extends RecyclerView.Adapter {

    /**
     * onCreateViewHolder delegates here for every view type; the row is inflated against parent
     * without being attached, so RecyclerView can add it itself.
     */
    public TypeViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public RelativeLayout itemLayout;
        public RelativeLayout backgroundLayout;

        /**
         * The lookups run once per holder; any id missing from item_type leaves its field null.
         */
        public TypeViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            itemLayout = itemView.findViewById(R.id.item_type_layout);
            backgroundLayout = itemView.findViewById(R.id.backgroundLayout);
        }
    }
}
