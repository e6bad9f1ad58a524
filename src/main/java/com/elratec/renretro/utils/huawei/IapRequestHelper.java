package com.elratec.renretro.utils.huawei;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;

/**
 * Huawei IAP requests used by {@link InAppHuawei}: the owned purchases of a price type, and consuming one.
 */
public final class IapRequestHelper {
    public interface QueryPurchasesCallback {
        void onSuccess(OwnedPurchasesResult result);

        void onFail(Exception e);
    }

    public interface ConsumeDone {
        void done();
    }

    private IapRequestHelper() {
    }

    /** priceType: 0 consumable, 1 non-consumable, 2 subscription. */
    public static void obtainOwnedPurchases(IapClient client, int priceType, final QueryPurchasesCallback callback) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(priceType);
        client.obtainOwnedPurchases(req)
                .addOnSuccessListener(callback::onSuccess)
                .addOnFailureListener(callback::onFail);
    }

    /** Consumes the purchase; done() runs only when the store confirms it. */
    public static void consumeOwnedPurchase(IapClient client, String purchaseToken, final ConsumeDone done) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        client.consumeOwnedPurchase(req)
                .addOnSuccessListener(result -> done.done())
                .addOnFailureListener(e -> { });
    }
}
