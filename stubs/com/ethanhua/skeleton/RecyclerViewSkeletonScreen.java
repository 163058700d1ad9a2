/*
 * Stand-in for the Skeleton library's RecyclerViewSkeletonScreen (com.ethanhua:skeleton), which is
 * not served: show() puts an adapter of placeholder rows (count copies of the layout given to load)
 * on the RecyclerView, hide() gives the RecyclerView its own adapter back. The shimmer animation of
 * the library is not drawn, so shimmer, color, angle and duration are accepted and not used.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final SkeletonAdapter skeletonAdapter;
    private final boolean frozen;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.adapter;
        skeletonAdapter = new SkeletonAdapter(builder.layoutResId, builder.itemCount);
        frozen = builder.frozen;
    }

    @Override
    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
        if (frozen && !recyclerView.isComputingLayout()) {
            recyclerView.suppressLayout(true);
        }
    }

    // setAdapter also lifts the layout suppression of a frozen skeleton.
    @Override
    public void hide() {
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter adapter;
        private int itemCount = 10;
        /**
         * Starts at 0, unlike the library, which starts with its own default row layout. Here load
         * must be called before show, or inflating the row throws.
         */
        private int layoutResId;
        private boolean frozen = true;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder count(int itemCount) {
            this.itemCount = itemCount;
            return this;
        }

        public Builder load(int skeletonLayoutResID) {
            this.layoutResId = skeletonLayoutResID;
            return this;
        }

        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder color(int shimmerColor) {
            return this;
        }

        public Builder angle(int shimmerAngle) {
            return this;
        }

        public Builder duration(int shimmerDuration) {
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutResId;
        private final int itemCount;

        SkeletonAdapter(int layoutResId, int itemCount) {
            this.layoutResId = layoutResId;
            this.itemCount = itemCount;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }
    }
}
