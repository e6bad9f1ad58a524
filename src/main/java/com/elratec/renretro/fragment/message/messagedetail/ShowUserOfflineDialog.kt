/*
 * Shows the generic info dialog with the user-offline text, built from the fragment's inflater and
 * activity; requireActivity throws if the fragment is detached.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.R
import com.elratec.renretro.utils.Dialog

internal class ShowUserOfflineDialog(private val fragment: FriendInMessageFragment) : () -> Unit {
    override fun invoke() {
        Dialog.universalInfo(
            fragment.layoutInflater,
            fragment.requireActivity(),
            fragment.requireActivity().getString(R.string.userOffline)
        )
    }
}
