/* Stand-in for ShareSDK (not served here): only the members this app calls.
 * showUser/share answer on the main thread through the listener: onCancel, or onComplete when a test allowed it
 * (ShareSDK.setTestAccount / setTestShareSucceeds). The client app counts as installed. */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;
    public static final int QQ_MINI_PROGRAM = 12;
    private static final int ACTION_USER_INFO = 1, ACTION_SHARE = 2;
    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
        db = new PlatformDb(name);
    }

    /**
     * Always true here. The real ShareSDK checks whether the platform's client app is installed.
     */
    public boolean isClientValid() { return true; }

    public void removeAccount(boolean removeCookie) { db.setAccount(null); }

    public void SSOSetting(boolean disable) {}

    public void setPlatformActionListener(PlatformActionListener l) { listener = l; }

    public PlatformDb getDb() { return db; }

    /**
     * The real call authorizes and fetches the profile over the network and can end in onError.
     * Here the answer comes only from ShareSDK's test accounts, and the account argument is
     * ignored.
     */
    public void showUser(String account) {
        String[] a = ShareSDK.account(name);
        HashMap<String, Object> res = new HashMap<>();
        if (a != null) {
            db.setAccount(a);
            res.put("userId", a[0]);
            res.put("userName", a[1]);
            res.put("userIcon", a[2]);
        }
        answer(a != null, ACTION_USER_INFO, res);
    }

    public void share(ShareParams params) { answer(ShareSDK.shareSucceeds, ACTION_SHARE, new HashMap<>()); }

    private void answer(boolean complete, int action, HashMap<String, Object> res) {
        PlatformActionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (complete) l.onComplete(this, action, res);
            else l.onCancel(this, action);
        });
    }

    /** What to share; the stand-in sends nothing, so the values are not kept. */
    public static class ShareParams {
        public void setShareType(int type) {}

        public void setImageData(Bitmap bitmap) {}

        public void setImagePath(String path) {}

        public void setTitle(String title) {}

        public void setTitleUrl(String titleUrl) {}

        public void setText(String text) {}

        public void setImageUrl(String imageUrl) {}

        public void setUrl(String url) {}

        public void setWxUserName(String wxUserName) {}

        public void setWxPath(String wxPath) {}

        public void setWxMiniProgramType(int type) {}

        public void setQQMiniProgramAppid(String appid) {}

        public void setQQMiniProgramPath(String path) {}

        public void setQQMiniProgramType(String type) {}
    }
}
