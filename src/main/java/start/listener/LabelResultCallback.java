/*
 * Parses the label response JSON and, when code is 0, hands the view a LabelEntity built from its
 * data object. Any other code, or any exception while parsing, ends in onLabelsLoaded(null).
 * Nothing happens once the presenter's view is null.
 */
package start.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.LabelEntity;
import com.drabetro.client.ui.start.StartPresenter;

import app.api.VoteService;

public final class LabelResultCallback implements VoteService.VoteListener {
    public final StartPresenter presenter;

    public LabelResultCallback(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String str) {
        StartPresenter baseStartPresenter = this.presenter;
        if (baseStartPresenter.view != null) {
            try {
                JSONObject fromObject = JSON.parseObject(str);
                int code = fromObject.getIntValue("code");
                if (code == 0) {
                    baseStartPresenter.view.onLabelsLoaded(LabelEntity.createLabelEntityFromJson(fromObject.getJSONObject("data")));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached for a nonzero code or after an exception, since the success path returns
            // first.
            baseStartPresenter.view.onLabelsLoaded(null);
        }
    }
}
