/*
 * Parses the JSON reply to a draft action and reports it to the presenter's view. Success passes
 * the reply's data field, and failure passes its message field.
 */
package app.contribute.draft;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.contribute.draft.DraftPresenter;
import com.lorsatec.www.R;

import app.api.CallbackHolder;

public final class DraftActionResultCallback implements CallbackHolder.ResultListener {

    private final DraftPresenter presenter;

    public DraftActionResultCallback(DraftPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String data) {
        DraftPresenter p = presenter;
        // With no view attached, the reply is dropped without being parsed.
        if (p.view != null) {
            try {
                JSONObject json = JSON.parseObject(data);
                int code = json.getIntValue("code");
                // Code 0 means success. A missing code also reads as 0 through getIntValue, so it
                // counts as success too.
                if (code == 0) {
                    p.view.showResult(true, json.getString("data"));
                } else {
                    p.view.showResult(false, json.getString("message"));
                }
            } catch (Exception e) {
                // Any parse error lands here, including a null object from parseObject, and shows
                // the generic request-failed string.
                p.view.showResult(false, p.context.getString(R.string.requestfail));
            }
        }
    }
}
