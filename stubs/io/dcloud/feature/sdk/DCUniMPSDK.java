/* Stand-in for the DCloud uni-MP SDK (not served here): only the members this app calls.
 * No mini-program runtime or app is bundled: init reports false, isExistsApp answers false, startApp throws. */
package io.dcloud.feature.sdk;

import android.content.Context;

import org.json.JSONObject;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    public interface IDCUNIMPPreInitCallback {
        void onInitFinished(boolean success);
    }

    public static DCUniMPSDK getInstance() { return INSTANCE; }

    public void initialize(Context context, DCSDKInitConfig config, IDCUNIMPPreInitCallback callback) {
        callback.onInitFinished(false);
    }

    public boolean isExistsApp(String appId) { return false; }

    public void startApp(Context context, String appId, JSONObject arguments) throws Exception {
        throw new Exception("uni-MP app not available: " + appId);
    }
}
