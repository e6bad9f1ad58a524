/*
 * Holds purchase state in one eagerly created instance. This includes the SKU list from a
 * SkuResponse with a lookup map keyed by sku id, the annual, popular, fit and regular SKU choices,
 * and two static maps of SkuDetails. An API key is read from the native "keys" library and decoded
 * from Base64.
 */
package com.lorlalor.renretro.utils;

import android.util.Base64;

import com.anjlab.android.iab.v3.SkuDetails;
import com.lorlalor.renretro.model.response.SkuResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InAppPurchaseManager {

    private String sku;
    private String annualySku;
    private List<SkuResponse.Sku> skus;
    private List<SkuResponse.Sku> skusProduct=new ArrayList<>();
    private HashMap<String, SkuResponse.Sku> skuHashMap;
    /**
     * The class initializer loads the library before any instance exists, so the native getApiKey
     * can be bound when first called. Further System.loadLibrary calls with the same name, such as
     * KeyManager's, are ignored.
     */
    static
    {
        System.loadLibrary("keys");
    }

    public List<SkuResponse.Sku> getSkus() {
        return skus;
    }

    public List<SkuResponse.Sku> getProductionSkus() {
        return skus;
    }

    /**
     * These are shared static maps keyed by string, and none of the instance methods here reads or
     * writes them.
     */
    public static HashMap<String, SkuDetails> availableProducts = new HashMap<>();
    public static HashMap<String, SkuDetails> lifeTimeProdcut = new HashMap<>();

    private static final InAppPurchaseManager ourInstance = new InAppPurchaseManager();

    public static InAppPurchaseManager getInstance() {
        return ourInstance;
    }

    private InAppPurchaseManager() {
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public native String getApiKey();



    /**
     * The native result is Base64 text. It is decoded here and turned into a String using the
     * platform default charset.
     */
    public String getApiKeyFromCPP()
    {
        return new String(Base64.decode(getApiKey(), Base64.DEFAULT));
    }

    /**
     * The map is rebuilt from scratch on each call. When two entries share an sku id, the later
     * one wins in the map while the list keeps both. A null list throws after the map has been
     * reset to empty, and skus stays unchanged.
     */
    public void setAllSkus(List<SkuResponse.Sku> skuList)
    {
        skuHashMap=new HashMap<>();
        for (SkuResponse.Sku sku: skuList)
        {
            skuHashMap.put(sku.sku,sku);
        }
        this.skus=skuList;
    }

    public HashMap<String, SkuResponse.Sku> getSkuHashMap() {
        return skuHashMap;
    }

    public void setAnnualySku(String annualySku) {
        this.annualySku = annualySku;
    }

    public String getAnnualySku() {
        return annualySku;
    }

    private SkuResponse.Sku popularSku;
    private SkuResponse.Sku fitSku;
    private SkuResponse.Sku regularSku;

    public SkuResponse.Sku getPopularSku() {
        return popularSku;
    }

    public SkuResponse.Sku getFitSku() {
        return fitSku;
    }

    public SkuResponse.Sku getRegularSku() {
        return regularSku;
    }

    /**
     * The setters log the argument's sku first, so a null argument throws before anything is
     * assigned.
     */
    public void setPopularSku(SkuResponse.Sku popularSku) {
        Log.v("INAppManager",popularSku.sku);
        this.popularSku = popularSku;
    }

    public void setFitSku(SkuResponse.Sku fitSku) {
        Log.v("INAppManager",fitSku.sku);
        this.fitSku = fitSku;
    }

    public void setRegularSku(SkuResponse.Sku regularSku) {
        Log.v("INAppManager",regularSku.sku);
        this.regularSku = regularSku;
    }
}
