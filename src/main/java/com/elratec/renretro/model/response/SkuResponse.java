/*
 * Price list read from JSON: the "skus" array becomes a list of Sku entries, each describing one
 * product with price, platform, billing interval, discount and badge flags. The outer toString
 * prints the list, which calls each Sku's toString in turn.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SkuResponse {

    @SerializedName("skus")
    public List<Sku> skus;

    @Override
    public String toString() {
        return "SkuResponse{"
                + "skus=" + skus
                + '}';
    }

    /**
     * Non-static inner class whose public fields are read straight from the JSON keys named in
     * their annotations.
     */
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

        @SerializedName("intervalDays")
        public int intervalDays;

        /**
         * Integer rather than int, so an absent amount is null and toString prints "null".
         */
        @SerializedName("goldGiftAmount")
        public Integer goldGiftAmount;

        @SerializedName("discount")
        public double discount;

        @SerializedName("bestPrice")
        public boolean bestPrice;

        @SerializedName("bestValue")
        public boolean bestValue;

        public boolean isLifeTime = false;

        /**
         * Prints every field except intervalDays.
         */
        @Override
        public String toString() {
            return "Sku{"
                    + "sku='" + sku + '\''
                    + ", isActive=" + isActive
                    + ", price=" + price
                    + ", platform='" + platform + '\''
                    + ", type=" + type
                    + ", interval=" + interval
                    + ", goldGiftAmount=" + goldGiftAmount
                    + ", discount=" + discount
                    + ", bestPrice=" + bestPrice
                    + ", bestValue=" + bestValue
                    + ", isLifeTime=" + isLifeTime
                    + '}';
        }
    }
}
