/*
 * Builds web page URLs by passing a fresh StringBuilder and a fixed path to
 * CommonUtils.appendH5Domain and returning what it produces, so the host part comes from that
 * helper.
 */
package app.config;

import android.content.Context;

import app.util.CommonUtils;

public class WebUrls
{
    public static String getUserAgreementUrl(Context context)
    {
        return CommonUtils.appendH5Domain(context, new StringBuilder(), "/davmu/agreement/user_agreement");
    }

    public static String getApplyFormUrl(Context context)
    {
        return CommonUtils.appendH5Domain(context, new StringBuilder(), "/davmu/apply/form");
    }

    public static String getUpgradeUrl(Context context)
    {
        return CommonUtils.appendH5Domain(context, new StringBuilder(), "/davmu/apply/upgrade");
    }

    public static String getPoliticalUrl(Context context)
    {
        return CommonUtils.appendH5Domain(context, new StringBuilder(), "/davmu/political");
    }

    public static String getPrivacyPolicyUrl(Context context)
    {
        return CommonUtils.appendH5Domain(context, new StringBuilder(), "/davmu/agreement/privacy_policy");
    }

    /**
     * Only this builder rejects a null context itself, throwing IllegalArgumentException before
     * any URL work; the others hand null straight to the helper.
     */
    public static String getNavUrl(Context context)
    {
        if (context == null)
        {
            throw new IllegalArgumentException("Context must not be null.");
        }

        return CommonUtils.appendH5Domain(context, new StringBuilder(), "/davmu/nav");
    }
}
