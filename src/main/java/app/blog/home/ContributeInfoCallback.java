/*
 * Handles the server reply for a content item about to be resubmitted. On code 0 it builds a
 * ContributeInfo from the data object and hands it to the view; otherwise it shows the server
 * message as a toast.
 */
package app.blog.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.ContributeInfo;
import com.drabetro.client.ui.blog.main.MyBlogHomePresenter;
import com.drabetro.client.utils.CustomToastUtils;

import app.api.CollectionService;

public final class ContributeInfoCallback implements CollectionService.ResultCallback {

    public final MyBlogHomePresenter presenter;

    public ContributeInfoCallback(MyBlogHomePresenter myBlogHomePresenter) {
        this.presenter = myBlogHomePresenter;
    }

    @Override
    public final void onResult(String str) {
        MyBlogHomePresenter presenter = this.presenter;
        if (presenter.view != null) {
            // Parsing is not inside a try block here, so a malformed reply throws out of onResult.
            // The view's dialog is not dismissed either.
            JSONObject parseObject = JSON.parseObject(str);
            if (parseObject.getIntValue("code") == 0) {
                ContributeInfo createContributeInfoFromJson = ContributeInfo.createContributeInfoFromJson(parseObject.getJSONObject("data"));
                presenter.view.showContributeInfo(createContributeInfoFromJson);
                return;
            }
            CustomToastUtils.show(presenter.context, parseObject.getString("message"));
        }
    }

}
