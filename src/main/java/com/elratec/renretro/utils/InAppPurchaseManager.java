/*
 * Eagerly built singleton holding the in-app purchase product catalogue: the full SKU list with a
 * map keyed by SKU id, three tier SKUs and two plain SKU strings. Two static maps of billing
 * SkuDetails are shared across the app without going through the instance. The static block loads
 * the native keys library when the class loads, before getApiKeyFromCPP can call the native
 * method. Each getter returns null until its setter has run.
 */
package com.elratec.renretro.utils;

import android.util.Base64;

import com.elratec.renretro.GoogleBilling.SkuDetails;
import com.elratec.renretro.model.response.SkuResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InAppPurchaseManager {
  private String sku;
  private String annualySku;
  private SkuResponse.Sku fitSku;
  private SkuResponse.Sku popularSku;
  private SkuResponse.Sku regularSku;
  private List<SkuResponse.Sku> skus;
  private HashMap<String, SkuResponse.Sku> skuHashMap;

  public static HashMap<String , SkuDetails> availableProducts = new HashMap<>();
  public static HashMap<String , SkuDetails> lifeTimeProdcut = new HashMap<>();
  static {
    System.loadLibrary("keys");
  }
  private List<SkuResponse.Sku> skusProduct = new ArrayList<>();

  private static final InAppPurchaseManager ourInstance = new InAppPurchaseManager();

  public native String getApiKey();
  /**
   * Base64-decodes the native string with default flags; the native result must be valid Base64,
   * or decode throws.
   */
  public String getApiKeyFromCPP(){
      String apiKey = getApiKey();
      String decodedApi = new String(Base64.decode(apiKey,Base64.DEFAULT));
    return decodedApi;
  }



  /**
   * Rebuilds the map on every call, and duplicate ids keep the later entry; the list is held by
   * reference, so later edits by the caller show through getSkus.
   */
  public void setAllSkus(final List<SkuResponse.Sku> skus) {
    skuHashMap = new HashMap<>();
    for(SkuResponse.Sku sku : skus) {
      skuHashMap.put(sku.sku, sku);
    }
    this.skus = skus ;

  }

  public void setPopularSku(SkuResponse.Sku sku) {
    Log.v("INAppManager",sku.sku);
    this.popularSku = sku;
  }

  public void setFitSku(SkuResponse.Sku sku) {
    Log.v("INAppManager",sku.sku);
    this.fitSku = sku;
  }

  public void setRegularSku(SkuResponse.Sku sku) {
    Log.v("INAppManager",sku.sku);
    this.regularSku = sku;
  }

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

  public String getAnnualySku() {
    return annualySku;
  }

  public void setAnnualySku(String annualySku) {
    this.annualySku = annualySku;
  }

  public SkuResponse.Sku getFitSku() {
    return fitSku;
  }

  public SkuResponse.Sku getPopularSku() {
    return popularSku;
  }

  public SkuResponse.Sku getRegularSku() {
    return regularSku;
  }

  public HashMap<String, SkuResponse.Sku> getSkuHashMap() {
    return skuHashMap;
  }

  public List<SkuResponse.Sku> getSkus() {
    return skus;
  }

  /**
   * Returns the same list as getSkus.
   */
  public List<SkuResponse.Sku> getProductionSkus() {
    return skus;
  }
}
