/*
 * Callback that ad views use to report that their close button was tapped.
 */
package app.ads;

import android.view.View;

import com.drabetro.client.data.model.PosterEntity;

/**
 * Ad views call it from their close button, with a null poster and the ad view itself.
 */
public interface PosterCloseListener {

    void onPosterClose(PosterEntity posterEntity, View view);

}
