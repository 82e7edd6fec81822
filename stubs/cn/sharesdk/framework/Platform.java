// Stand-in for the ShareSDK platform base class: login, profile and sharing at one service.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * One social platform. The user who logs in at it is given with {@link #setUser}; listener
 * callbacks are made synchronously on the calling thread.
 */
public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_WEBPAGE = 4;

    private volatile PlatformActionListener listener;
    private volatile String[] user;
    private volatile boolean authorized;
    private volatile ShareParams lastShareParams;

    /** The platform's name: its simple class name, as in each platform's NAME. */
    public String getName() {
        return getClass().getSimpleName();
    }

    /** Run/test hook: the user who logs in here (null id: nobody can); drops any authorization. */
    public void setUser(String id, String name, String icon, String gender) {
        user = id == null ? null : new String[] {id, name, icon, gender};
        authorized = false;
    }

    public boolean isAuthValid() {
        return authorized;
    }

    /** Drops the kept authorization. */
    public void removeAccount(boolean removeCookie) {
        authorized = false;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Logs the user in and keeps the authorization; fails when nobody logs in here. */
    public void authorize() {
        String[] u = user;
        if (u == null) {
            error(ACTION_AUTHORIZING, new IllegalStateException("no user logged in at " + getName()));
            return;
        }
        authorized = true;
        complete(ACTION_AUTHORIZING, userParams(u));
    }

    /** Fetches the profile of account (null: the logged-in user), authorizing first if needed. */
    public void showUser(String account) {
        String[] u = user;
        if (u == null || (account != null && !account.equals(u[0]))) {
            error(ACTION_USER_INFOR, new IllegalStateException("no such user at " + getName()));
            return;
        }
        authorized = true;
        complete(ACTION_USER_INFOR, userParams(u));
    }

    /** Shares the given content and keeps it. */
    public void share(ShareParams sp) {
        lastShareParams = sp;
        complete(ACTION_SHARE, new HashMap<String, Object>());
    }

    /** The authorized user's profile as it is now; empty when not authorized. */
    public PlatformDb getDb() {
        String[] u = user;
        if (!authorized || u == null) {
            return new PlatformDb(null, null, null, null);
        }
        return new PlatformDb(u[0], u[1], u[2], u[3]);
    }

    /** Test hook: the params of the last share, or null. */
    public ShareParams getLastShareParams() {
        return lastShareParams;
    }

    private static HashMap<String, Object> userParams(String[] u) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", u[0]);
        params.put("nickname", u[1]);
        params.put("icon", u[2]);
        params.put("gender", u[3]);
        return params;
    }

    private void complete(int action, HashMap<String, Object> params) {
        PlatformActionListener l = listener;
        if (l != null) {
            l.onComplete(this, action, params);
        }
    }

    private void error(int action, Throwable t) {
        PlatformActionListener l = listener;
        if (l != null) {
            l.onError(this, action, t);
        }
    }

    /** Content to share. */
    public static class ShareParams {

        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String url;
        private String site;
        private String siteUrl;
        private int shareType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
