/*
 * Reads the answer of the Alipay PayTask (payV2's result map): resultStatus ("9000" when paid,
 * "6001" when the user left without paying, ...) and result, the signed text the app may verify.
 */
package com.quatador.rxd.pay;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
