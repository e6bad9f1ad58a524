/*
 * Holds the list of purchasable SKUs read from the JSON array "skus". Each entry holds price,
 * platform, type, interval, discount and flag fields. Every field is public, so callers read and
 * change them directly instead of through getters. Both classes override toString for logging the
 * whole list.
 */
package com.lorlalor.renretro.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SkuResponse {

    /**
     * Stays null when the "skus" key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("skus")
    public List<Sku> skus;

    @Override
    public String toString() {
        return "SkuResponse{" +
                "skus=" + skus +
                '}';
    }

    public class Sku {
        @SerializedName("sku")
        public String sku;

        @SerializedName("active")
        public boolean isActive;

        @SerializedName("price")
        public double price;

        @SerializedName("platform")
        public String platform;

        @SerializedName("type")
        public int type;

        @SerializedName("interval")
        public int interval;


        /**
         * An Integer rather than an int, so a missing "goldGiftAmount" reads as null, while the
         * primitive fields fall back to 0 or false.
         */
        @SerializedName("goldGiftAmount")
        public Integer goldGiftAmount;

        @SerializedName("discount")
        public double discount;

        @SerializedName("bestPrice")
        public boolean bestPrice;

        @SerializedName("bestValue")
        public boolean bestValue;

        /**
         * Carries no SerializedName, so Gson can only match it by its Java name; it starts as
         * false.
         */
        public boolean isLifeTime = false;


        @Override
        public String toString() {
            // String fields are wrapped in single quotes and numbers are printed bare, for example
            // sku='x', price=4.99.
            return "Sku{" +
                    "sku='" + sku + '\'' +
                    ", isActive=" + isActive +
                    ", price=" + price +
                    ", platform='" + platform + '\'' +
                    ", type=" + type +
                    ", interval=" + interval +
                    ", goldGiftAmount=" + goldGiftAmount +
                    ", discount=" + discount +
                    ", bestPrice=" + bestPrice +
                    ", bestValue=" + bestValue +
                    ", isLifeTime=" + isLifeTime +
                    '}';
        }
    }
}
