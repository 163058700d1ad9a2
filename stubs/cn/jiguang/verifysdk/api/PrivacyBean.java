/*
 * Stand-in for JVerification's PrivacyBean (cn.jiguang.verifysdk.api.PrivacyBean), which is not
 * served: one agreement named on the auth page, with its page's URL.
 */
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    public final String name;
    public final String url;
    public final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
