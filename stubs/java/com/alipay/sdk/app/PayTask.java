/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, written from its callers (the order
 * screens' pay threads). This is a billing stand-in: no payment is made and payV2 always answers
 * that the user did not pay (resultStatus "6001", memo 用户中途取消).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity mActivity;

    public PayTask(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Answers with the keys the SDK uses: resultStatus, result and memo. The order string is not
     * sent anywhere; showLoading is ignored.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
