/*
 * Reports the outcome of a follow or unfollow request for one row of the followed-accounts list.
 * The row position is fixed at construction and passed back to onAttentionResult.
 */
package app.garrivia.discovery.listeners;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryPresenter;
import app.api.FollowApi;

public final class RMDiscoveryPageResultListener implements FollowApi.FollowCallback {

    public final RMDiscoveryPresenter presenter;
    public final int position;

    public RMDiscoveryPageResultListener(RMDiscoveryPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void onResult(String response) {
        RMDiscoveryPresenter presenter = this.presenter;
        int position = this.position;
        if (presenter.view == null) {
            return;
        }
        presenter.view.onCancel();
        String message = null;
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            // The message is read before the code so that a failure also carries the server's
            // text. It stays null if parsing throws.
            message = jsonObject.getString("message");
            int code = jsonObject.getIntValue("code");
            // Code 0 counts as success with no message, 20029 counts as success that shows the
            // server message, and any other code counts as failure.
            if (0 == code) {
                presenter.view.onAttentionResult(position, true, null);
                return;
            } else if (20029 == code) {
                presenter.view.onAttentionResult(position, true, message);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.view.onAttentionResult(position, false, message);
    }
}
