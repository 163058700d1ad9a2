/*
 * Relays each recycler view scroll to the filter view's scrollCallback, after the base
 * implementation runs. The callback is checked on every event, so it can be attached or removed at
 * any time.
 */
package app.video.widget.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.view.FilterView;

public class FilterScrollListener extends RecyclerView.OnScrollListener {
    public final FilterView filterView;

    public FilterScrollListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (this.filterView.scrollCallback != null) {
            this.filterView.scrollCallback.onScrolled(recyclerView, dx, dy);
        }
    }
}
