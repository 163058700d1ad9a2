/*
 * Restarts loading of the system notice list when the loading view's retry is clicked: it shows
 * the loading layout, moves paging back to the first page, then asks the activity to load again.
 */
package app.notice;

import com.drabetro.client.ui.notice.SystemNoticeActivity;
import com.drabetro.client.view.LoadingView;

public final class LoadRetryClickListener implements LoadingView.OnLoadClickListener {
    public final SystemNoticeActivity activity;

    public LoadRetryClickListener(SystemNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadClick() {
        activity.binding.loadingView.setLoadingLayout();
        // Setting page 1 before loading makes the retry fetch from the start of the list, not from
        // wherever paging stopped.
        activity.pageIndex = 1;
        activity.loadNotices();
    }
}
