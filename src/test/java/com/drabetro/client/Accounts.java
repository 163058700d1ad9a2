/*
 * Signs a seeded BackendServer user into the app: copies the seed record, adds a token issued by
 * that server, saves it as the current UserInfo and gives the same token to CloudBlobRequest.
 */
package com.drabetro.client;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import backend.BackendServer;

/** A reader of the backend stand-in's seed, signed in as the app keeps a session. */
public final class Accounts {

    private Accounts() {
    }

    /** Saves the seed user with a token of the stand-in, as sign-in does. */
    public static void signIn(Context context, BackendServer backend, String userId) {
        // The record is cloned so adding the token leaves the server's seed record as it was.
        JSONObject account = (JSONObject) backend.findUser(userId).clone();
        account.put("token", backend.issueToken(userId));
        UserInfo user = UserInfo.userFromJSON(account);
        AccountUtils.saveUserInfo(context, user);
        CloudBlobRequest.getInstance().setToken(user.token);
    }
}
