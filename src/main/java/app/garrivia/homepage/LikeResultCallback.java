/*
 * Callback for a like request on the homepage presenter that reports through showLikeResult, which
 * always gets a null message.
 */
package app.garrivia.homepage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryPresenter;
import com.drabetro.client.ui.garrivia.homepage.GarriViaHomePresenter;

/**
 * Reports a like response to the view. Only a code of 0 counts as success.
 */
public final class LikeResultCallback implements RMDiscoveryPresenter.ActionCallback {
    public final GarriViaHomePresenter presenter;

    public LikeResultCallback(GarriViaHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean isSuccess, String result) {
        // With no attached view the result is dropped. Otherwise onCancel runs first, and
        // unparseable or non-zero results report failure.
        if (presenter.view != null) {
            presenter.view.onCancel();

            try {
                JSONObject jsonObject = JSON.parseObject(result);
                // For example, {"code":0} or a reply with no code gives (true, null) and returns,
                // while {"code":1} falls through to (false, null).
                if (jsonObject.getIntValue("code") == 0) {
                    presenter.view.showLikeResult(true, null);
                    return;
                }
            } catch (Exception e) {
                // A parse error is printed and then also ends in the failure report below.
                e.printStackTrace();
            }

            presenter.view.showLikeResult(false, null);
        }
    }
}
