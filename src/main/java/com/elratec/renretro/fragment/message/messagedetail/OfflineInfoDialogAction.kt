/*
 * Deferred action that shows the generic info dialog with the localized user-offline text. It uses
 * the fragment's inflater and host activity, and requireActivity throws if the fragment is
 * detached.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.R
import com.elratec.renretro.utils.Dialog

internal class OfflineInfoDialogAction(private val fragment: FriendInMessageFragment) : () -> Unit {
    override fun invoke() {
        Dialog.universalInfo(fragment.layoutInflater, fragment.requireActivity(), fragment.requireActivity().getString(R.string.userOffline))
    }
}
