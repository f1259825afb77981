// Stand-in for ShareSDK's platform (QQ / WeChat sign-in and share, outside services). No client app can be
// reached here, so showUser and share report onError, unless setTestAccount has given the platform an account:
// then showUser fills getDb() with it and reports onComplete, and share reports onComplete.
// Results come on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Platform {

    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;
    private static final Map<String, String[]> testAccounts = new HashMap<>();

    /**
     * ShareParams setters store nothing in this stub, unlike ShareSDK's, which fill the content
     * that share sends.
     */
    public static class ShareParams {

        public void setShareType(int shareType) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setTitle(String title) {
        }

        public void setSite(String site) {
        }
    }

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean authValid;

    protected Platform(String name) {
        this.name = name;
    }

    /** For a test or the start: the account the platform signs in with; a null userId removes it. */
    public static void setTestAccount(String name, String userId, String userName) {
        synchronized (testAccounts) {
            if (userId == null) {
                testAccounts.remove(name);
            } else {
                testAccounts.put(name, new String[]{userId, userName});
            }
        }
    }

    private static String[] testAccount(String name) {
        synchronized (testAccounts) {
            return testAccounts.get(name);
        }
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isAuthValid() {
        return authValid;
    }

    public void removeAccount(boolean removeCookie) {
        authValid = false;
        db.set(null, null);
    }

    public void showUser(String account) {
        final String[] user = testAccount(name);
        if (user == null) {
            reportError(ACTION_USER_INFOR);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                db.set(user[0], user[1]);
                authValid = true;
                HashMap<String, Object> res = new HashMap<>();
                res.put("nickname", user[1]);
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }

    public void share(ShareParams params) {
        if (testAccount(name) == null) {
            reportError(ACTION_SHARE);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    private void reportError(final int action) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Platform.this, action, new Throwable(name + " client is not installed"));
                }
            }
        });
    }
}
