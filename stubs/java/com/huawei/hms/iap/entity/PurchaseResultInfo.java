// Stand-in for Huawei HMS IAP (PurchaseResultInfo), not the real library.
package com.huawei.hms.iap.entity;

public class PurchaseResultInfo {
    private final int returnCode;

    public PurchaseResultInfo(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return returnCode == OrderStatusCode.ORDER_STATE_CANCEL ? "cancelled" : "failed";
    }

    public String getInAppPurchaseData() {
        return null;
    }

    public String getInAppDataSignature() {
        return null;
    }
}
