/*
 * Keeps process-wide session state for the user in one singleton: busy flag, profile, score,
 * selected conversation, call-screen states, missed calls, current tab and an observable user. The
 * fields are plain mutable globals with no synchronization. The user alone goes through LiveData,
 * so observers of getUserX are told when passUser runs.
 */
package com.elratec.renretro.utils

import androidx.lifecycle.MutableLiveData
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.model.Notification
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.model.pablo.UserProfile
import com.elratec.renretro.model.user.Score

object UserObject {

    @JvmField var isBusy = false
    private val _user = MutableLiveData<User>()
    @JvmField var profile: UserProfile? = null
    @JvmField var score: Score? = null
    var selectedConversation: Conversation? = null
    @JvmField var currentState: Constants.FragmentState = Constants.FragmentState.WAITING_CALL
    @JvmField var currentStateX: Constants.FragmentState = Constants.FragmentState.WAITING_CALL
    @JvmField var missedCalls: ArrayList<Notification> = ArrayList()

    // Callers use the function forms too.
    fun isBusy() = isBusy
    fun getProfile() = profile
    fun setProfile(profile: UserProfile?) { this.profile = profile }
    fun getScore() = score
    fun setCurrentState(currentState: Constants.FragmentState) { this.currentState = currentState }
    fun getCurrentStateX() = currentStateX
    fun setCurrentStateX(currentStateX: Constants.FragmentState) { this.currentStateX = currentStateX }
    fun getMissedCalls() = missedCalls

    /**
     * Read by getState, and only changeState writes it, so setCurrentStateX updates currentStateX
     * alone and getState keeps returning the older value.
     */
    private var stateX = Constants.FragmentState.WAITING_CALL

    fun changeState(state: Constants.FragmentState) {
        Log.printCallLogger("NewState: $state")
        stateX = state
        currentStateX = state
    }

    fun getState(): Constants.FragmentState {
        return stateX
    }

    var currentTab: Int = Constants.TabPositions.INDEX_CALL

    fun getUserX() : MutableLiveData<User> {
        return _user
    }

    /**
     * Sets the LiveData value directly, which Android only allows on the main thread.
     */
    fun passUser(user: User) {
        _user.value = user
    }
}
