/*
 * Handles the collect button on the atlas screen. A signed-out user is sent to login. Otherwise
 * the presenter is asked to set the opposite of the loaded post's current collection state.
 */
package app.atlas;

import android.view.View;

import com.drabetro.client.ui.atlas.AtlasActivity;
import com.drabetro.client.ui.atlas.ManuscriptDetailContract;
import com.drabetro.client.utils.AccountUtils;

import d.b.a.LoginHelper;

public final class AtlasCollectClickListener implements View.OnClickListener {
    public final AtlasActivity activity;

    public AtlasCollectClickListener(AtlasActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Login is checked before newsDetail. A signed-out user reaches login even before the
        // detail loads, while a signed-in user's click is ignored until it does.
        if (!AccountUtils.isLogin(activity.activity)) {
            LoginHelper.startLogin(activity.activity);
        } else if (activity.newsDetail != null) {
            ((ManuscriptDetailContract.IManuscriptDetailPresenter) activity.presenter).setCollection(activity.collectionPath, activity.detailParams.isMp, !activity.newsDetail.isCollection, activity.newsDetail.postId);
        }
    }
}
