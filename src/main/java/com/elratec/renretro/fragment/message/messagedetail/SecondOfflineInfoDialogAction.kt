/*
 * Deferred action that shows the generic info dialog with the localized user-offline text. It is
 * built from the fragment's inflater and host activity.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.R
import com.elratec.renretro.utils.Dialog

class SecondOfflineInfoDialogAction(private val fragment: FriendInMessageFragment) : () -> Unit {
    override fun invoke() {
        Dialog.universalInfo(fragment.layoutInflater, fragment.requireActivity(), fragment.requireActivity().getString(R.string.userOffline))
    }
}
