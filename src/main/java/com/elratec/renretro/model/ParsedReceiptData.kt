/*
 * Holds a receipt's product id, read by Gson from the JSON key productId.
 */
package com.elratec.renretro.model

import com.google.gson.annotations.SerializedName

data class ParsedReceiptData(
    @SerializedName("productId") val productID: String
)
