/*
 * Completes a token login. On a reply with code 0 it builds a UserInfo from the data object, sets
 * its token on the CloudBlobRequest singleton and saves the user through AccountUtils.
 */
package app.news.item.provider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;

public final class UserInfoCallback implements LoginPresent.ResultCallback {

    public final VideoNewsProvider provider;

    public UserInfoCallback(VideoNewsProvider videoNewsProvider) {
        this.provider = videoNewsProvider;
    }

    @Override
    public final void onResult(String result) {
        VideoNewsProvider videoNewsProvider = this.provider;
        try {
            JSONObject json = JSON.parseObject(result);
            // A nonzero code saves nothing and gives no feedback.
            if (json.getIntValue("code") == 0) {
                UserInfo userInfo = UserInfo.userFromJSON(json.getJSONObject("data"));
                CloudBlobRequest.getInstance().setToken(userInfo.token);
                AccountUtils.saveUserInfo(videoNewsProvider.context, userInfo);
            }
        } catch (Exception ignored) {
        }
    }
}
