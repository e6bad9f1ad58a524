/*
 * Gson record of a user's gold amount and transactions; @JvmField on amount leaves getAmount()
 * free of getter clashes.
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class UserGold(
    @SerializedName("user")
    val user: String,
    @SerializedName("amount")
    @JvmField val amount: Int,
    @SerializedName("transactions")
    val transactions: List<GoldTransactions>
) {
    // Callers use the function forms too.
    fun getAmount() = amount
}
