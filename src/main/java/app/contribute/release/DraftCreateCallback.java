/*
 * Callback for the draft-create request of the release presenter: it returns early when no view is
 * attached and otherwise turns the JSON reply into showDraftCreateResult, without calling
 * onCancel.
 */
package app.contribute.release;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.contribute.release.ContributeReleasePresenter;
import com.lorsatec.www.R;

import app.api.CallbackHolder;

import java.util.Objects;

/**
 * 处理稿件提交结果的回调
 * 允许界面显示成功，失败的提示信息
 */
public final class DraftCreateCallback implements CallbackHolder.ResultListener {
    public final ContributeReleasePresenter presenter;

    @Override
    public final void onResult(String jsonData) {
        ContributeReleasePresenter presenter = this.presenter;
        // Throws NullPointerException only when the callback was built with a null presenter, and
        // the final field never changes after that.
        Objects.requireNonNull(presenter);
        if (presenter.view == null) {
            return;
        }
        try {
            // getIntValue gives 0 for a missing "code", so {"data":"7"} reports (true, "7").
            JSONObject object = JSON.parseObject(jsonData);
            // Code 0 passes "data" as the result; any other code passes the server "message". A
            // parse failure or missing body gives the generic request-failure text.
            if (object.getIntValue("code") == 0) {
                // presenter.view was checked above, so this only runs while a view is attached.
                presenter.view.showDraftCreateResult(true, object.getString("data"));
            } else {
                presenter.view.showDraftCreateResult(false, object.getString("message"));
            }
        } catch (Exception e) {
            // Also reached when showDraftCreateResult itself throws inside the try, which gives
            // the view a second call with false.
            presenter.view.showDraftCreateResult(false, presenter.context.getString(R.string.requestfail));
        }
    }

    public DraftCreateCallback(ContributeReleasePresenter presenter) {
        this.presenter = presenter;
    }
}
