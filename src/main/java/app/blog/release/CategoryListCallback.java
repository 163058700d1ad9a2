/*
 * Parses the category list reply for ReleasePresenter and hands the result to its view. Otherwise
 * the loading dialog is dismissed first, then a code-0 reply is turned into ChannelEntity items in
 * server order and passed with the server's count to showChannels. A parse error or missing field
 * logs the exception and shows the parse-failure toast.
 */
package app.blog.release;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.ui.blog.release.ReleasePresenter;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;

import java.util.ArrayList;

/**
 * 博客分类
 */
public final class CategoryListCallback implements CollectionService.ResultCallback {
    public final ReleasePresenter presenter;

    @Override
    public final void onResult(String str) {
        ReleasePresenter presenter = this.presenter;
        DialogCallback view = presenter.view;
        // With no view attached, the reply is dropped silently, with no dialog change and no
        // toast.
        if (view != null) {
            view.dismissDialog();
            try {
                JSONObject object = JSON.parseObject(str);
                if (object.getIntValue("code") == 0) {
                    // A missing data object or categories array throws a NullPointerException and
                    // lands in the catch. The count on the next line is read from data.count
                    // rather than from jsonArray.size(), so the view receives the server total as
                    // given.
                    JSONArray jsonArray = object.getJSONObject("data").getJSONArray("categories");
                    int count = object.getJSONObject("data").getIntValue("count");
                    ArrayList<ChannelEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        list.add(ChannelEntity.createChannelEntityFromJson(jsonArray.getJSONObject(i)));
                    }
                    presenter.view.showChannels(list, count);
                } else {
                    // Non-zero codes show the server message, and showChannels is not
                    // called.
                    CustomToastUtils.show(presenter.context, object.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                CustomToastUtils.show(presenter.context, R.string.parsefail);
            }
        }
    }

    public CategoryListCallback(ReleasePresenter releasePresenter) {
        this.presenter = releasePresenter;
    }
}
