/*
 * Callback for a follow request on the homepage presenter: it calls onCancel and then maps the
 * JSON reply to exactly one showFollowResult call tagged with the follow type.
 */
package app.garrivia.homepage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.garrivia.homepage.GarriViaHomePresenter;

import app.api.CollectionService;

/**
 * Turns a follow response into showFollowResult for the follow type given at construction.
 */
public final class FollowResultCallback implements CollectionService.ResultCallback {
    public final GarriViaHomePresenter presenter;
    /**
     * Passed unchanged into every showFollowResult call, on success and on failure alike.
     */
    public final int followType;

    public FollowResultCallback(GarriViaHomePresenter presenter, int followType) {
        this.presenter = presenter;
        this.followType = followType;
    }

    @Override
    public void onResult(String result) {
        if (presenter.view != null) {
            presenter.view.onCancel();

            String message = null;
            try {
                JSONObject jsonObject = JSON.parseObject(result);
                // The message is read before the code so that the failure path can still report
                // it. For example, {"code":5,"message":"limit"} gives (type, false, "limit").
                message = jsonObject.getString("message");
                // A missing code reads as 0, which gives success with a null message.
                int code = jsonObject.getIntValue("code");
                // Codes 0 and 20029 both count as success. Only 20029 passes the server message
                // along.
                if (code == 0) {
                    presenter.view.showFollowResult(followType, true, null);
                    return;
                }
                if (20029 == code) {
                    presenter.view.showFollowResult(followType, true, message);
                    return;
                }
            } catch (Exception e) {
                // After the trace is printed, the method falls through to the failure report.
                e.printStackTrace();
            }

            // Any other code, or a parse error, reports failure with whatever message was read
            // before it, or null.
            presenter.view.showFollowResult(followType, false, message);
        }
    }
}
