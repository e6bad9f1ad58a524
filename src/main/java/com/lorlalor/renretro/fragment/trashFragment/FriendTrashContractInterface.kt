/*
 * Declares the contract between the removed-friend screen and its presenter: the presenter
 * recovers a friend, and the view shows lists, dialogs and toasts.
 */
package com.lorlalor.renretro.fragment.trashFragment

import com.elratec.renretro.model.gold.RemovedFriend

interface FriendTrashContractInterface {

    interface Presenter {
        fun retriveUser(removedFriend: RemovedFriend)
    }

    interface View {
        fun showList(list: List<RemovedFriend>)
        fun showOpenRetrievedDiaglog(removedFriend: RemovedFriend)
        fun showToast(string: String)
        fun isLive(): Boolean
    }
}
