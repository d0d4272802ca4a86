/* Stand-in for the Alipay SDK (not served here): only the members this app calls, plus a test hook.
 * No payment is made: payV2 answers resultStatus "6001" (cancelled by the user) unless a test set another status. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {}

    /** For tests: the resultStatus payV2 answers (e.g. "9000"); null restores the unpaid default "6001". */
    public static void setTestResultStatus(String status) { testResultStatus = status; }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status != null ? status : "6001");
        result.put("result", "");
        result.put("memo", status != null ? "" : "用户取消");
        return result;
    }
}
