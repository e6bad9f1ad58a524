/*
 * Keeps the user's gold amount and transaction list in a singleton. setAmount only stores the
 * value. LiveData and Rx observers hear about it only when setAmountChange is called afterwards.
 */
package com.elratec.renretro.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elratec.renretro.model.gold.GoldTransactions
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object UserAmount {
    private val observerAmount = PublishSubject.create<Int>()
    /**
     * Holds -1 until setAmount is first called.
     */
    @JvmField var amount: Int = -1
    private var goldTransactions: List<GoldTransactions> = mutableListOf()
    private val amountLiveData = MutableLiveData<Int>()

    // The gold amount; callers read it as amount, amount_2, getAmount() and getAmount_2().
    fun getAmount() = amount

    /**
     * Renames the JVM getter so it does not clash with the explicit getAmount_2() function.
     */
    @get:JvmName("amount2Value")
    val amount_2: Int get() = amount

    fun getAmountLiveData(): LiveData<Int> {
        return amountLiveData
    }

    fun setAmountChange(){
        // LiveData.setValue must be called on the main thread.
        amountLiveData.value = amount
        // PublishSubject sends this only to current subscribers. A later subscriber sees nothing
        // until the next setAmountChange.
        observerAmount.onNext(amount)
    }

    fun observeGold(): Observable<Int> {
        return observerAmount
    }


    fun getAmount_2() = amount

    fun getGoldTransactions() = goldTransactions

    fun setAmount(amount: Int) {
        this.amount = amount
    }

    fun setGoldTransactions(goldTransactions1: List<GoldTransactions>) {
        goldTransactions = goldTransactions1
    }
}
