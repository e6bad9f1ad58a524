/*
 * Process-wide mutable holder for the current user, score, profile, selected conversation and
 * call-screen state, read and written directly by other code.
 */
package com.lorlalor.renretro.utils

import androidx.lifecycle.MutableLiveData
import com.lorlalor.renretro.model.Notification
import com.lorlalor.renretro.model.messages.Conversation
import com.lorlalor.renretro.model.pablo.Ticket
import com.lorlalor.renretro.model.user.Score
import com.lorlalor.renretro.room.entity.User
import java.util.ArrayList

object UserObject {
    var user: User? = null
    var score: Score? = null
    var profile: Ticket.Result.Profile.UserProfile? = null
    var selectedConversation: Conversation? = null
    var isBusy = false
    var currentState: Constants.FragmentState = Constants.FragmentState.WAITING_CALL
    /**
     * Updated by changeState together with stateX, while currentState above is not.
     */
    var currentStateX: Constants.FragmentState = Constants.FragmentState.WAITING_CALL
   private var stateX: Constants.FragmentState = Constants.FragmentState.WAITING_CALL
    val state:  Constants.FragmentState
        get() = stateX
    /**
     * Logs the new state, then updates the read-only state and currentStateX together.
     */
    fun changeState( state : Constants.FragmentState){
        Log.printCallLogger("NewState: ${state}")
        stateX = state
        currentStateX = state
    }
    var currentTab:Int = 2
    var missedCalls: ArrayList<Notification> = ArrayList()

    /**
     * The user shown here is set only by passUser and is separate from the user field above.
     */
    private val _user = MutableLiveData<User>()

    val userX: MutableLiveData<User>
        get() = _user

    fun passUser(user: User) {
        // Setting the value must happen on the main thread, and observers of userX receive it.
        _user.value = user
    }


}
