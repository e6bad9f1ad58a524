// Stand-in for Huawei HMS IAP (IapClient), not the real library: no HUAWEI ID is signed in on this device, so nothing is
// offered or bought and no purchase is owned (unpaid).
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

public class IapClient {
    IapClient() {
    }

    private static IapApiException notSignedIn() {
        return new IapApiException(OrderStatusCode.ORDER_HWID_NOT_LOGIN, "HUAWEI ID not signed in");
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        return Task.forException(notSignedIn());
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return Task.forException(notSignedIn());
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.forResult(new OwnedPurchasesResult());
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        return Task.forException(new IapApiException(OrderStatusCode.ORDER_PRODUCT_NOT_OWNED, "product not owned"));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data == null ? OrderStatusCode.ORDER_STATE_FAILED : OrderStatusCode.ORDER_STATE_CANCEL);
    }
}
