/*
 * Holds the gold amounts for each action as global mutable values. They keep their defaults until
 * passingGoldAmount copies in a server-provided ListGoldAmounts. unlockPayload starts at 1 and
 * every other amount starts at 0.
 */
package com.lorlalor.renretro.utils

import com.lorlalor.renretro.model.gold.ListGoldAmounts

object GoldConstant {
    var extendCall = 0
    var rejectCall = 0
    var unlockPayload = 1
    var extendConversation = 0
    var createConversation = 0


    var addFriend : Int = 0
    var recoverFriend : Int = 0
    var initiateLastCall : Int = 0
    var videoAward : Int = 0

    /**
     * Overwrites all nine fields from the given list, so any later read sees the new amounts.
     */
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
        Log.printGold("GoldAmountDone")
    }


}
