/*
 * Turns the outcome of a system notice request into view calls. A failure message is shown as a
 * toast. A successful reply with code 0 is parsed into a notice entity and shown. Any other code,
 * or an exception while parsing, shows null instead.
 */
package app.notice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.SystemNoticeEntity;
import com.drabetro.client.ui.notice.SystemNoticePresenter;
import com.drabetro.client.utils.CustomToastUtils;

public final class SystemNoticeResultHandler implements SystemNoticePresenter.Callback {
    public final SystemNoticePresenter presenter;

    public SystemNoticeResultHandler(SystemNoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleResult(boolean success, String data) {
        // With no attached view the result is dropped, and no toast is shown either.
        if (presenter.view == null) {
            return;
        }
        if (!success) {
            // On failure, data holds message text rather than JSON, and the view is not called.
            CustomToastUtils.show(presenter.context, data);
            return;
        }
        try {
            JSONObject json = JSON.parseObject(data);
            if (json.getIntValue("code") == 0) {
                // A reply that lacks data or system_notices throws here, and the catch then leads
                // to the null result.
                json = json.getJSONObject("data").getJSONObject("system_notices");
                SystemNoticeEntity entity = SystemNoticeEntity.createSystemNoticeEntityFromJson(json);
                presenter.view.showSystemNotices(entity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on a nonzero code or after any exception, so the view always gets a call once it
        // is attached and the request succeeded.
        presenter.view.showSystemNotices(null);
    }
}
