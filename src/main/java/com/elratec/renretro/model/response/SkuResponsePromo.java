/*
 * Single promotional SKU read from JSON, with the same product fields as SkuResponse.Sku plus the
 * record's "_id". Two text forms exist: toString prints every field including id and intervalDays,
 * while allValue prints a subset labelled "Sku{".
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class SkuResponsePromo {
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
    @SerializedName("intervalDays")
    public int intervalDays;

    /**
     * Record id from "_id"; SkuResponse.Sku has no such field.
     */
    @SerializedName("_id")
    public String id;

    @SerializedName("interval")
    public int interval;
    @SerializedName("discount")
    public double discount;
    @SerializedName("bestPrice")
    public boolean bestPrice;
    @SerializedName("bestValue")
    public boolean bestValue;
    /**
     * Boxed, so a missing amount reads as null rather than 0.
     */
    @SerializedName("goldGiftAmount")
    public Integer goldGiftAmount;

    /**
     * Unannotated, so Gson looks for a key literally named isLifeTime.
     */
    public boolean isLifeTime = false;

    @Override
    public String toString() {
        return "SkuResponsePromo{"
                + "sku='" + sku + '\''
                + ", isActive=" + isActive
                + ", price=" + price
                + ", platform='" + platform + '\''
                + ", type=" + type
                + ", intervalDays=" + intervalDays
                + ", id='" + id + '\''
                + ", interval=" + interval
                + ", discount=" + discount
                + ", bestPrice=" + bestPrice
                + ", bestValue=" + bestValue
                + ", goldGiftAmount=" + goldGiftAmount
                + ", isLifeTime=" + isLifeTime
                + '}';
    }

    /**
     * Matches SkuResponse.Sku.toString field for field, leaving out id and intervalDays.
     */
    public String allValue() {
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
