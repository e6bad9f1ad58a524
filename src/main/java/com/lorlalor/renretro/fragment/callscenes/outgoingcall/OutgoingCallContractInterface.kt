/*
 * Contract: the presenter fetches a user; the view shows it, sets itself up and reports liveness.
 */
package com.lorlalor.renretro.fragment.callscenes.outgoingcall

import com.lorlalor.renretro.room.entity.User

class OutgoingCallContractInterface
{
    interface Presenter
    {
        fun fetchUser()
    }

    interface View
    {
        fun setUser(user : User)
        fun initView()
        fun isFragmentLive() : Boolean
    }
}
