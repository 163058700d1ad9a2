/*
 * Built for one provider and one poster. When the poster is closed, it records the closing through
 * LoginHelper.markPosterClosed with the provider's context and label plus the poster id. It then
 * posts a ListAdAction carrying the creative id on the default EventBus.
 */
package app.news.item.provider;

import android.view.View;

import com.drabetro.client.data.model.ListAdAction;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.data.model.PosterEntity;

import d.b.a.LoginHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * Handles a poster close for one provider and poster. The entity and view passed are ignored, so
 * the ids always come from the poster captured here.
 */
public final class PosterCloseListener implements app.ads.PosterCloseListener {

    public final PosterProvider posterProvider;

    public final Poster poster;

    public PosterCloseListener(PosterProvider posterProvider, Poster poster) {
        this.posterProvider = posterProvider;
        this.poster = poster;
    }

    @Override
    public final void onPosterClose(PosterEntity posterEntity, View view) {
        PosterProvider posterProvider = this.posterProvider;
        Poster poster = this.poster;
        LoginHelper.markPosterClosed(posterProvider.getContext(), posterProvider.label, poster.posterId);
        // The event is posted only after markPosterClosed has returned.
        EventBus.getDefault().post(new ListAdAction(poster.creativeId));
    }
}
