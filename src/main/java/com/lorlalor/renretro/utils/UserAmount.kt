/*
 * Holds the user's gold amount and transaction list in one shared object. Assigning amount does
 * not notify anyone; setAmountChange must be called afterwards to push the value to the LiveData
 * and the Rx stream.
 */
package com.lorlalor.renretro.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorlalor.renretro.model.gold.GoldTransactions
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList

object UserAmount {
    /**
     * A PublishSubject replays nothing, so subscribers to observeGold only see changes sent after
     * they subscribe.
     */
    private val observerAmount = PublishSubject.create<Int>()
    private val amountLiveData = MutableLiveData<Int>()
    val amount_2: LiveData<Int>
        get() = amountLiveData

    fun setAmountChange() {
        // Setting the LiveData value requires the main thread.
        amountLiveData.value = amount
        observerAmount.onNext(amount)
    }

    /**
     * Stays -1 until an amount is assigned.
     */
    var amount: Int = -1
    var goldTransactions: List<GoldTransactions> = ArrayList()

    fun observeGold(): Observable<Int> {
        return observerAmount
    }
}
