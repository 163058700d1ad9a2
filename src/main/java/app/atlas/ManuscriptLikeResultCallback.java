/*
 * Maps a like request's JSON response to onLikeResult. It reports true only when code is 0, and
 * false for any other code or for text that fails to parse.
 */
package app.atlas;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.atlas.ManuscriptDetailPresenter;

import app.api.TaskApi;

public final class ManuscriptLikeResultCallback implements TaskApi.TaskCallback {
    public final ManuscriptDetailPresenter presenter;

    public ManuscriptLikeResultCallback(ManuscriptDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String result) {
        // Without a view held by the presenter, the response is ignored.
        if (presenter.view != null) {
            try {
                JSONObject object = JSON.parseObject(result);
                int code = object.getIntValue("code");
                if (code == 0) {
                    presenter.view.onLikeResult(true, null);
                } else
                    presenter.view.onLikeResult(false, null);
            } catch (Exception e) {
                e.printStackTrace();
                // A parsing exception still gives a present view a false result rather than no
                // callback.
                presenter.view.onLikeResult(false, null);
            }
        }
    }
}
