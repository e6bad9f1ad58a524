/*
 * Copies a Play Billing Purchase into mutable fields, taking productId from the separate sku
 * argument rather than from the purchase. It renders those fields as text in two ways: toString
 * gives a loose debug form, and responseSet builds a JSON object string by hand.
 */
package com.elratec.renretro.model

import com.android.billingclient.api.Purchase

class ResponseDat(purchase: Purchase, sku: String) {
    var orderId: String? = null
    var packageName: String
    var productId: String
    var purchaseTime: Long
    var purchaseState: Int
    var purchaseToken: String
    var quantity = 0
    var autoRenewing = false
    var acknowledged = false

    override fun toString(): String {
        return "{" +
                "orderId:" + orderId +
                ",packageName='" + packageName + '\'' +
                ", productId='" + productId + '\'' +
                ", purchaseTime=" + purchaseTime +
                ", purchaseState=" + purchaseState +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", quantity=" + quantity +
                ", autoRenewing=" + autoRenewing +
                ", acknowledged=" + acknowledged +
                '}'
    }

    /**
     * Strings go in double quotes, while numbers and booleans are written bare, so a quantity of 1
     * becomes "quantity":1.
     */
    fun responseSet(): String {
        return "{" +
                "\"orderId\":\"" + orderId + '\"' +
                ",\"packageName\":\"" + packageName + '\"' +
                ",\"productId\":\"" + productId + '\"' +
                ",\"purchaseTime\":" + purchaseTime +
                ",\"purchaseState\":" + purchaseState +
                ",\"purchaseToken\":\"" + purchaseToken + '\"' +
                ",\"quantity\":" + quantity +
                ",\"autoRenewing\":" + autoRenewing +
                ",\"acknowledged\":" + acknowledged +
                '}'
    }

    /**
     * This runs after the field initializers above, so it overwrites their defaults and gives the
     * fields declared without a value their only assignment.
     */
    init {
        orderId = purchase.orderId
        packageName = purchase.packageName
        productId = sku
        purchaseTime = purchase.purchaseTime
        purchaseState = purchase.purchaseState
        purchaseToken = purchase.purchaseToken
        quantity = purchase.quantity
        autoRenewing = purchase.isAutoRenewing
        acknowledged = purchase.isAcknowledged
    }
}
