/*
 * Handles the server reply to a discovery task action: while a view is still attached, it closes
 * the dialog and reports through showTaskTip whether the task was completed, which is true only
 * when the JSON reply parses and its code is 0.
 */
package app.garrivia.discovery.listeners;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryPresenter;

public final class RMDiscoveryActionCallback implements RMDiscoveryPresenter.ActionCallback {

    public final RMDiscoveryPresenter presenter;

    public RMDiscoveryActionCallback(RMDiscoveryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(boolean success, String result) {
        RMDiscoveryPresenter presenter = this.presenter;
        if (presenter.view == null) {
            return;
        }
        presenter.view.onCancel();
        // A reply that fails to parse, or any code other than 0, falls through to
        // showTaskTip(false).
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            if (jsonObject.getIntValue("code") == 0) {
                presenter.view.showTaskTip(true, null);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.view.showTaskTip(false, null);
    }
}
