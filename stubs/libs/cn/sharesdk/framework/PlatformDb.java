// Stand-in for ShareSDK's stored account of a platform (an outside service).
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;
    private String userName;

    void set(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
