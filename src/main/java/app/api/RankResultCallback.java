/*
 * Reports the rank-list outcome by casting the stored PresenterCallback to RankPresenterListener
 * and calling onRankListResponse. Failures pass false with the message, and successes pass true
 * with the string. A callback that is not a RankPresenterListener throws ClassCastException.
 */
package app.api;

import android.content.Context;

import com.drabetro.client.ui.rank.RankPresenter;
import app.rank.listener.RankPresenterListener;

public class RankResultCallback extends NetSubscriber {
    public final RankPresenter.PresenterCallback callback;

    public RankResultCallback(ServiceContextHolder serviceContextHolder, Context context, RankPresenter.PresenterCallback presenterCallback) {
        super(context);
        this.callback = presenterCallback;
    }

    @Override
    public void onFailure(String str) {
        ((RankPresenterListener) this.callback).onRankListResponse(false, str);
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
        ((RankPresenterListener) this.callback).onRankListResponse(true, str);
    }
}
