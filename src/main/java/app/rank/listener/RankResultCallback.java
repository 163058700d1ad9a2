/*
 * Handles the server reply to a follow request for one rank row. If the presenter's view is set,
 * it closes the dialog and reports onFollowResult with the row position captured at construction.
 * Code 0 reports success with a null message, 20029 reports success with the server's message, and
 * anything else reports failure.
 */
package app.rank.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.api.CollectionService;
import app.common.mvp.DialogCallback;
import com.drabetro.client.ui.rank.RankPresenter;

public final class RankResultCallback implements CollectionService.ResultCallback {
    public final RankPresenter presenter;
    /**
     * The row index is given back unchanged with the result, so the view can update that row.
     */
    public final int position;

    public RankResultCallback(RankPresenter rankPresenter, int i) {
        this.presenter = rankPresenter;
        this.position = i;
    }

    @Override
    public final void onResult(String str) {
        RankPresenter presenter = this.presenter;
        int position = this.position;
        DialogCallback view = presenter.view;
        // With no view attached, nothing is reported for this request.
        if (view != null) {
            view.onCancel();
            String message = null;
            try {
                JSONObject object = JSON.parseObject(str);
                // The message is read before the code, so a failure with a readable body still
                // carries the server's text.
                message = object.getString("message");
                int code = object.getIntValue("code");
                if (code == 0) {
                    presenter.view.onFollowResult(position, true, null);
                    return;
                }
                // code 20029 is also treated as success, passing its message on
                if (20029 == code) {
                    presenter.view.onFollowResult(position, true, message);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter.view.onFollowResult(position, false, message);
        }
    }
}
