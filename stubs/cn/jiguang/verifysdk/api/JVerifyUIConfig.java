/*
 * Stand-in for JVerification's JVerifyUIConfig (cn.jiguang.verifysdk.api.JVerifyUIConfig), which
 * is not served: how the auth page looks. The stand-in's page keeps the agreement text and links,
 * the hint toast and the app's own views; the styling (sizes, offsets, colours, images,
 * animations) is accepted and left to the real SDK.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {
    public String privacyTextPrefix = "";
    public String privacyTextSuffix = "";
    public List<PrivacyBean> privacyBeans = new ArrayList<>();
    /** Shown when login is tapped with the agreement unchecked; null shows nothing. */
    public Toast hintToast;
    public final List<CustomView> customViews = new ArrayList<>();

    /** A view the app adds to the page: a tap calls back, and closes the page when finish is set. */
    public static class CustomView {
        public final View view;
        public final boolean finish;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finish, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finish = finish;
            this.callback = callback;
        }
    }

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setPrivacyText(String prefix, String suffix) {
            config.privacyTextPrefix = prefix;
            config.privacyTextSuffix = suffix;
            return this;
        }

        /**
         * The page built from this list shows each bean's name alone, always inside 《》 marks, and
         * tapping it opens nothing. The SDK links each name to its URL.
         */
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) {
            config.privacyBeans = beans;
            return this;
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            config.hintToast = enable ? toast : null;
            return this;
        }

        public Builder addCustomView(View view, boolean finish, JVerifyUIClickCallback callback) {
            config.customViews.add(new CustomView(view, finish, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }

        // Styling of the real auth page.
        public Builder setNavTransparent(boolean b) { return this; }
        public Builder setVirtualButtonTransparent(boolean b) { return this; }
        public Builder setAuthBGVideoPath(String path, String imagePath) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setLogoWidth(int w) { return this; }
        public Builder setLogoHeight(int h) { return this; }
        public Builder setLogBtnHeight(int h) { return this; }
        public Builder setNumberSize(Number size) { return this; }
        public Builder setLogoOffsetY(int y) { return this; }
        public Builder setNavReturnBtnOffsetX(int x) { return this; }
        public Builder setNavReturnBtnOffsetY(int y) { return this; }
        public Builder setNumberFieldOffsetBottomY(int y) { return this; }
        public Builder setSloganBottomOffsetY(int y) { return this; }
        public Builder setLogBtnBottomOffsetY(int y) { return this; }
        public Builder setSloganTextSize(int size) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setNumberTextBold(boolean b) { return this; }
        public Builder setNavReturnImgPath(String path) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setUncheckedImgPath(String path) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyCheckboxSize(int size) { return this; }
        public Builder setPrivacyCheckboxInCenter(boolean b) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean b) { return this; }
        public Builder setPrivacyOffsetX(int x) { return this; }
        public Builder setPrivacyUnderlineText(boolean b) { return this; }
        public Builder setNeedStartAnim(boolean b) { return this; }
        public Builder setNeedCloseAnim(boolean b) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int color) { return this; }
        public Builder setPrivacyNavTitleTextColor(int color) { return this; }
        public Builder setPrivacyStatusBarColorWithNav(boolean b) { return this; }
        public Builder setPrivacyStatusBarDarkMode(boolean b) { return this; }
        public Builder setPrivacyNavColor(int color) { return this; }
        public Builder setPrivacyNavReturnBtnPath(String path) { return this; }
    }
}
