/*
 * Mirrors the authorization page's checkbox into the static LoginHelper.checkboxChecked flag;
 * event codes other than 6 and 7 leave the flag unchanged.
 */
package app.bridge;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

import d.b.a.LoginHelper;

public class AuthPageListener extends AuthPageEventListener {
    @Override
    public void onEvent(int cmd, String msg) {
        if (cmd == 6) {
            //复选框选中
            LoginHelper.checkboxChecked = true;
        } else if (cmd == 7) {
            //复选框取消选中
            LoginHelper.checkboxChecked = false;
        }
    }

}
