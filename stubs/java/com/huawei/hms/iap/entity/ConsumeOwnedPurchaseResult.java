// Stand-in for Huawei HMS IAP (ConsumeOwnedPurchaseResult), not the real library.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
