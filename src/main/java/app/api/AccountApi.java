/*
 * Requests the current user's account data and hands the raw text, on success or failure alike, to
 * one AccountCallback. getInstance creates a single shared instance on its first call and keeps
 * that first Context; later calls ignore their argument.
 */
package app.api;

import android.content.Context;

import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.util.CommonUtils;

public class AccountApi {

    public static AccountApi instance;
    public Context context;

    public AccountApi(Context context) {
        this.context = context;
    }

    public static AccountApi getInstance(Context context) {
        if (instance == null) {
            instance = new AccountApi(context);
        }
        return instance;
    }




    public void fetchAccount(AccountCallback callback) {
        // The path is the account prefix with the id from AccountUtils.getUserId appended. Both
        // outcomes deliver a plain String, so a caller cannot tell success from failure by the
        // result's type.
        CloudBlobRequest.getInstance()
                .getData(CommonUtils.newStringBuilder("/peony/v1/account/").append(AccountUtils.getUserId(context))
                                .toString(), new Params(),
                        String.class, new NetSubscriber<String>(context) {

                    @Override
                    public void onFailure(String s) {
                        callback.onResult(s);
                    }

                    @Override
                    public void onSuccess(String s) {
                        callback.onResult(s);
                    }
                });
    }

    public interface AccountCallback {
        void onResult(String result);
    }
}
