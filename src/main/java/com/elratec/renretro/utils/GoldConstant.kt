/*
 * Holds the gold amount for each action in global mutable fields, until passingGoldAmount
 * overwrites them all from one ListGoldAmounts. Every field starts at 0 except unlockPayload,
 * which starts at 1, and code that reads before that call sees these defaults.
 */
package com.elratec.renretro.utils

import com.elratec.renretro.model.gold.ListGoldAmounts

object GoldConstant {


    var recoverFriend = 0

    var videoAward = 0

    @JvmField var addFriend = 0

    @JvmField var extendCall = 0

    // Callers use the function forms too.
    fun getAddFriend() = addFriend
    fun getExtendCall() = extendCall

    var initiateLastCall = 0

    var createConversation = 0

    var extendConversation = 0

    var rejectCall = 0

    var unlockPayload = 1

    var videoCallFriend = 0

    fun passingGoldAmount(goldAmounts: ListGoldAmounts) {
        recoverFriend = goldAmounts.recoverFriend
        addFriend = goldAmounts.addFriend
        extendCall = goldAmounts.extendCall
        initiateLastCall = goldAmounts.initiateLastCall
        videoAward = goldAmounts.videoAward
        createConversation = goldAmounts.createConversation
        extendConversation = goldAmounts.extendConversation
        rejectCall = goldAmounts.rejectCall
        unlockPayload = goldAmounts.unlockPayload
        // This field is filled from availableVideoCall, not from a field with a matching name.
        videoCallFriend = goldAmounts.availableVideoCall
        Log.printGold("GoldAmountDone")
    }
}
