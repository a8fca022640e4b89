package com.evletix.gorillafinger.wxapi;

import java.util.Map;

/** The result map of Alipay's payV2: resultStatus (9000 paid, 8000 in progress) and
 * memo, Alipay's words on it. */
public class PayResult {
    private final String resultStatus;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
