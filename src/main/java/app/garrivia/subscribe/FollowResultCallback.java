/*
 * Reports the outcome of one follow request for a fixed list position. It turns the JSON reply
 * into a success flag and an optional message for the view.
 */
package app.garrivia.subscribe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.garrivia.subscribe.SubscribePresenter;

import app.api.FollowApi;

public final class FollowResultCallback implements FollowApi.FollowCallback {
    public final SubscribePresenter presenter;
    public final int position;

    public FollowResultCallback(SubscribePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onResult(String result) {
        if (presenter.view != null) {
            presenter.view.onCancel();

            // Declared outside the try, so a message read before a failure still reaches the view.
            String message = null;
            try {
                JSONObject jsonObject = JSON.parseObject(result);
                message = jsonObject.getString("message");
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    presenter.view.showFollowResult(position, true, null);
                    return;
                }
                // Code 20029 also counts as success, but unlike code 0 it passes the server
                // message along.
                if (20029 == code) {
                    presenter.view.showFollowResult(position, true, message);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Any other code, or an exception, reports failure with whatever message was read,
            // possibly null.
            presenter.view.showFollowResult(position, false, message);
        }
    }
}
