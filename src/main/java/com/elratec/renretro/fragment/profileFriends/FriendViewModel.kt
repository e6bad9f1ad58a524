/*
 * Holds the friend-list actions and reports their failures through one LiveData of integer codes.
 * Poking and renaming a friend call ApiRepository with callback listeners. A failed poke posts the
 * fixed code 512, while a failed rename posts the listener's errorCode. A successful rename and a
 * removal both make FriendManager fetch again, so the list refresh happens outside this class.
 * Creating the view model reports that the friend list page was opened.
 */
package com.elratec.renretro.fragment.profileFriends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.response.PokeResponse
import com.elratec.renretro.model.response.SuccessResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.Log

class FriendViewModel : ViewModel() {

    /**
     * Set back to false by callFriend, removeFriend and updateFriendNickName; only
     * setIsFetchRepetier can set it to true.
     */
    private var isFetchRepetier = false;
    /**
     * Observers should use error(), which returns this same object typed as read-only LiveData.
     */
    val _error = MutableLiveData<Int>()

    init {
        BIDAppReporter.getInstance().reportFriendListPageOpened()
    }

    fun error() : LiveData<Int>{
        return _error;
    }

    fun pokeFriend(api: ApiRepository,item: UserFriend){

        BIDReporter.reportPokeFriend(item)
        api.pokeFriend(item.id,object : ResponseListener<PokeResponse> {
            override fun onResponseSuccess(response: PokeResponse) {

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable) {
                // Assigning value calls LiveData.setValue, which must run on the main thread, so
                // this callback has to arrive there.
                _error.value = 512
            }

            override fun loading(isLoading: Boolean) {

            }
        })

    }

    fun callFriend(item: UserFriend) {


        isFetchRepetier = false
        Log.printFriendFlow("callClick" + item.nickname)

        // Every click is logged, but only online friends get the detailed log and the call report.
        if (item.isOnline) {
            Log.printFriendFlow(item.id+" "+item.nickname)
            BIDReporter.reportCallFriend(item.nickname)
        }
    }

    fun removeFriend() {
        isFetchRepetier = false
        // Both the trash list and the main list are refreshed, trash first.
        FriendManager.fetchTrash()
        FriendManager.fetch()
    }

    fun updateFriendNickName(api : ApiRepository,item: UserFriend, nickname: String) {
        isFetchRepetier = false
        api.updateNicknameFriend(item.id, nickname,object :ResponseListener<SuccessResponse>{
            override fun onResponseSuccess(response: SuccessResponse) {
                // Reporting and the refresh happen only after the rename succeeds.
                BIDReporter.reportFriendNicknameUpdate(item, nickname)
                FriendManager.fetch()
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                _error.value = errorCode
            }

            override fun loading(isLoading: Boolean) {
            }
        })
    }

    fun setIsFetchRepetier(repetier : Boolean){
        isFetchRepetier = repetier
    }
}
