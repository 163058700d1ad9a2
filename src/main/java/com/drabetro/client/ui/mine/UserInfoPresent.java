/*
 * Sends profile edits to the server. updateUserInfo shows progress through the attached view,
 * builds a JSON body with only the non-empty fields, and PUTs it to the account endpoint for the
 * current user id. The response goes through an AccountSubscriber to a UserInfoModifyCallback.
 * userRepository is also used directly by UserInfoActivity to fetch the account again.
 */
package com.drabetro.client.ui.mine;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import app.common.mvp.DialogCallback;
import app.api.AccountApi;
import app.api.AccountSubscriber;
import app.mine.UserInfoPresenterApi;
import app.mine.UserInfoLoadView;
import app.mine.UserInfoModifyCallback;

public class UserInfoPresent implements UserInfoPresenterApi {
    public UserInfoLoadView view;
    public Context context;
    public AccountApi userRepository;

    public UserInfoPresent(Context context) {
        this.context = context;
        userRepository = AccountApi.getInstance(context);
    }

    @Override
    public void updateUserInfo(String nickName, String avatarPath, String sign) {
        if (view != null) {
            view.onConfirm();
        }
        UserInfoModifyCallback callback = new UserInfoModifyCallback(this);
        JSONObject object = new JSONObject();
        // Null and empty arguments are left out, so updateUserInfo("Tom", null, "") sends
        // {"alias":"Tom"}, and a field cannot be cleared to empty through this method.
        if (!TextUtils.isEmpty(nickName)) {
            object.put("alias", nickName);
        }
        if (!TextUtils.isEmpty(avatarPath)) {
            object.put("avatar", avatarPath);
        }
        if (!TextUtils.isEmpty(sign)) {
            object.put("sign", sign);
        }
        CloudBlobRequest.getInstance().putData("/peony/v1/account", object.toJSONString(),
                AccountUtils.getUserId(userRepository.context), String.class,
                new AccountSubscriber(userRepository, userRepository.context, callback));
    }

    @Override
    public void attachView(DialogCallback view) {
        // Throws ClassCastException if the argument is not a UserInfoLoadView.
        this.view = (UserInfoLoadView) view;
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        this.view = null;
    }


}
