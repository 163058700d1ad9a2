package app.ads;

import android.view.View;

import com.drabetro.client.data.model.PosterEntity;

/**
 * Ad views here call it with a null poster and the ad view itself.
 */
public interface PosterClickListener {

    void onPosterClick(PosterEntity posterEntity, View view);

}
