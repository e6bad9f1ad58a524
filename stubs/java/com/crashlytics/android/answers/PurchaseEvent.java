// Stand-in for Crashlytics Answers (PurchaseEvent), not the real library.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {
    @Override
    String name() {
        return "PurchaseEvent";
    }

    public PurchaseEvent putItemPrice(BigDecimal price) {
        return put("itemPrice", price);
    }

    public PurchaseEvent putCurrency(Currency currency) {
        return put("currency", currency);
    }

    public PurchaseEvent putItemName(String name) {
        return put("itemName", name);
    }

    public PurchaseEvent putItemType(String type) {
        return put("itemType", type);
    }

    public PurchaseEvent putItemId(String id) {
        return put("itemId", id);
    }

    public PurchaseEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
