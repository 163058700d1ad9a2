/*
 * Click listener that closes the home page activity it was built with by calling finish on it when
 * the bound view is clicked.
 */
package app.garrivia.homepage;

import android.view.View;

import com.drabetro.client.ui.garrivia.homepage.GarriViaHomePageActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final GarriViaHomePageActivity activity;

    public CloseClickListener(GarriViaHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
