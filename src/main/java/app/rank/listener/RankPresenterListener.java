/*
 * Handles the rank list response for RankPresenter. If the presenter's view is still set, it first
 * closes the dialog through onCancel and then parses the JSON reply. When "code" is 0, a
 * RankListEntity built from "data" goes to showRankList. Any other code, or any parse failure,
 * shows a toast with "message" and calls showRankList(null).
 */
package app.rank.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.common.mvp.DialogCallback;
import com.drabetro.client.data.model.RankListEntity;
import com.drabetro.client.ui.rank.RankPresenter;
import com.drabetro.client.utils.CustomToastUtils;

public final class RankPresenterListener implements RankPresenter.PresenterCallback {
    public final RankPresenter presenter;

    public RankPresenterListener(RankPresenter rankPresenter) {
        this.presenter = rankPresenter;
    }

    @Override
    public final void onRankListResponse(boolean z, String str) {
        RankPresenter presenter = this.presenter;
        DialogCallback view = presenter.view;
        // A null view means there is no screen to update, so the reply is dropped without any
        // toast.
        if (view != null) {
            view.onCancel();
            String message = null;
            try {
                JSONObject object = JSON.parseObject(str);
                int code = object.getIntValue("code");
                message = object.getString("message");
                if (code == 0) {
                    RankListEntity entity = RankListEntity.createRankListEntityFromJson(object.getJSONObject("data"));
                    presenter.view.showRankList(entity);
                    // The return skips the toast and null list below, which run only on failure.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            CustomToastUtils.show(presenter.context, message);
            presenter.view.showRankList(null);
        }
    }
}
