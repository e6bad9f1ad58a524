/*
 * Holds the waiting screen's state as two read-only LiveData streams, a message ticket and an
 * integer error, each backed by a private mutable holder that observers cannot change.
 */
package com.elratec.renretro.fragment.blindmessage.waiting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretro.biduilibrary.models.blindmessage.MessageTicket

class WaitingMessageViewModel : ViewModel() {

    /**
     * Only this class can post values here; observers subscribe through connectingLiveData.
     */
    private val openConnectingLiveData = MutableLiveData<MessageTicket>()

    val connectingLiveData: LiveData<MessageTicket>
        get() = openConnectingLiveData

    private val mutableErrorLiveData = MutableLiveData<Int>()

    val errorLiveData: LiveData<Int>
        get() = mutableErrorLiveData
}
