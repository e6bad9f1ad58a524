/*
 * Process-wide store of string configuration values, filled by passConfig and read through
 * getConfig and typed getters that fall back to defaults when a key is absent. passGold separately
 * sets the promotion flag from a list of SKUs. Until passConfig has run, every getter returns its
 * default.
 */
package com.lorlalor.renretro.utils

import com.lorlalor.renretro.model.AppConfig
import com.lorlalor.renretro.model.gold.GoldSkus

object AppConfigObj {

    var map: HashMap<String, String> = java.util.HashMap()

    var promotion: Boolean = false
    fun passConfig(appConfig: List<AppConfig>) {
        for (config in appConfig) {
            // A later entry with the same key overwrites an earlier one.
            map[config.key] = config.value

        }
    }

    fun getConfig(key: String): String {
        return map[key]?.let {
            it
        } ?: "not"
    }

    fun getFeaturePhoto(): Boolean {
        // Kotlin's toBoolean gives true only for "true" in any letter case, so any other stored
        // text reads as false.
        return map["featue_photo_is_open"]?.toBoolean() ?: false
    }

    fun getFeatureRead(): Boolean {
        return map["featue_read_is_open"]?.toBoolean() ?: false
    }

    fun getTimeOut(): Int {
        // A missing key gives 4, but a stored value that is not an integer makes toInt throw
        // NumberFormatException.
        return map["auto_call_timeout"]?.toInt() ?: 4
    }

    fun passGold(goldSkus: GoldSkus) = run {
        // The flag is reset first, so it ends true only if some SKU in this call has a promotion
        // above zero.
        promotion = false
        for(sku in goldSkus.skus){
            Log.printGold(sku.promotion.toString() + " " + sku.isHavePromotion)
            if (sku.promotion > 0){
                promotion = sku.promotion>0
            }
        }
    }
}
