/*
 * Adapter for style items, each drawn as a circular image with a border view inflated from
 * item_style; onCreateViewHolder delegates to createViewHolder.
 */
package com.drabetro.client.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsatec.www.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleViewHolder> {

    @Override
    public StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(StyleViewHolder holder, int position) {
        throw null;
    }

    public StyleViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style, parent, false);
        StyleViewHolder holder = new StyleViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    /**
     * Looks up the image and border views once per row so binding need not search the view tree
     * again.
     */
    public static class StyleViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView;
        public View borderView;

        public StyleViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            borderView = itemView.findViewById(R.id.border);
        }
    }
}
