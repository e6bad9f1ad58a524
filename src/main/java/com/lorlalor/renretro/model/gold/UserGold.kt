/*
 * Maps JSON keys user, amount and transactions into a string, an integer and a GoldTransactions
 * list.
 */
package com.lorlalor.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class UserGold(
    @SerializedName("user")
    val user:String,
    @SerializedName("amount")
    val amount:Int,
    @SerializedName("transactions")
    val transactions:List<GoldTransactions>,
)
