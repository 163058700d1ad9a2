/*
 * Toggles the like on the loaded atlas post by asking the presenter to set the opposite of its
 * current isLiked value.
 */
package app.atlas;

import android.view.View;

import com.drabetro.client.ui.atlas.AtlasActivity;
import com.drabetro.client.ui.atlas.ManuscriptDetailContract;

public final class AtlasLikeClickListener implements View.OnClickListener {
    public final AtlasActivity activity;

    public AtlasLikeClickListener(AtlasActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clicks before the detail loads are dropped, since the toggle needs isLiked and postId.
        if (activity.newsDetail == null) return;

        ((ManuscriptDetailContract.IManuscriptDetailPresenter) activity.presenter).setStar(activity.starPath, activity.detailParams.isMp, !activity.newsDetail.isLiked, activity.newsDetail.postId);
    }
}
