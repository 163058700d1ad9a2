/*
 * Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework.PlatformDb), which is not served: the
 * platform's record of the user who authorized the app, empty until then.
 */
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String userName;
    private String userGender;
    private String userIcon;

    void put(String userId, String userName, String userGender, String userIcon) {
        this.userId = userId;
        this.userName = userName;
        this.userGender = userGender;
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /** "m", "f", or null when the platform does not tell. */
    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
