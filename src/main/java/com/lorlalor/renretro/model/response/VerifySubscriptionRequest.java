/*
 * Request body holding three strings: a data payload, a signature and a type. PaymentData lists
 * purchase fields such as product id, purchase time, state, token and auto-renew flag. Both types
 * override toString for logging.
 */
package com.lorlalor.renretro.model.response;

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
        return "VerifySubscriptionRequest{" +
                "data='" + data + '\'' +
                ", signature='" + signature + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public class PaymentData {
        @SerializedName("packageName")
        private String packageName;
        @SerializedName("productId")
        private String productId;
        /**
         * A Long, so a missing "purchaseTime" stays null, while purchaseState falls back to 0 and
         * autoRenewing to false.
         */
        @SerializedName("purchaseTime")
        private Long purchaseTime;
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
            // Every field is printed, with string fields in single quotes.
            return "PaymentData{" +
                    "packageName='" + packageName + '\'' +
                    ", productId='" + productId + '\'' +
                    ", purchaseTime=" + purchaseTime +
                    ", purchaseState=" + purchaseState +
                    ", developerPayload='" + developerPayload + '\'' +
                    ", purchaseToken='" + purchaseToken + '\'' +
                    ", autoRenewing=" + autoRenewing +
                    '}';
        }
    }
}
