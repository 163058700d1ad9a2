package app.ui.listener;

import android.view.View;

import com.drabetro.client.view.LoadingView2;

public final class LoadingViewClickListener implements View.OnClickListener {
    /**
     * This listener is shared and stateless, so one instance can be set on any number of views.
     */
    public static final LoadingViewClickListener INSTANCE = new LoadingViewClickListener();

    @Override
    public final void onClick(View it) {
        // Only reads the loading type; the click is otherwise swallowed.
        int type = LoadingView2.DEFAULT_TYPE;
    }
}
