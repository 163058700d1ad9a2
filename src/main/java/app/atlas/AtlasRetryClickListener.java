/*
 * Retry click on the atlas screen: hands the activity's current description back to
 * updateRetractView with false.
 */
package app.atlas;

import android.view.View;

import com.drabetro.client.ui.atlas.AtlasActivity;

public final class AtlasRetryClickListener implements View.OnClickListener {
    public final AtlasActivity activity;

    public AtlasRetryClickListener(AtlasActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.updateRetractView(activity.description, false);
    }
}
