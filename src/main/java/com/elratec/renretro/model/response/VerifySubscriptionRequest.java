/*
 * Body sending three strings, data, signature and type, under keys of the same names, with a
 * toString that prints all three. It also nests PaymentData, a set of purchase fields with its own
 * toString.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class VerifySubscriptionRequest {
    @SerializedName("data")
    public String data;

    @SerializedName("signature")
    public String signature;

    @SerializedName("type")
    public String type;


    @Override
    public String toString() {
        return "VerifySubscriptionRequest{"
                + "data='" + data + '\''
                + ", signature='" + signature + '\''
                + ", type='" + type + '\''
                + '}';
    }

    /**
     * Non-static inner class with private fields and no getters; only toString reads them.
     */
    public class PaymentData {
        @SerializedName("packageName")
        private String packageName;

        @SerializedName("productId")
        private String productId;

        /**
         * Boxed Long, so a missing purchaseTime is null and prints as "null".
         */
        @SerializedName("purchaseTime")
        private Long purchaseTime;

        /**
         * Primitive int, so it stays 0 when the key is absent.
         */
        @SerializedName("purchaseState")
        private int purchaseState;

        @SerializedName("developerPayload")
        private String developerPayload;

        @SerializedName("purchaseToken")
        private String purchaseToken;

        @SerializedName("autoRenewing")
        private boolean autoRenewing;


        @Override
        public String toString() {
            return "PaymentData{"
                    + "packageName='" + packageName + '\''
                    + ", productId='" + productId + '\''
                    + ", purchaseTime=" + purchaseTime
                    + ", purchaseState=" + purchaseState
                    + ", developerPayload='" + developerPayload + '\''
                    + ", purchaseToken='" + purchaseToken + '\''
                    + ", autoRenewing=" + autoRenewing
                    + '}';
        }
    }
}
