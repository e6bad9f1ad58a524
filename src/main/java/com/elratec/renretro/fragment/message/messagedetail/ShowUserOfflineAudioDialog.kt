/*
 * Shows the generic info dialog with the user-offline text. The fragment is non-null, so the let
 * block always runs, and requireActivity throws if the fragment is detached.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.R
import com.elratec.renretro.utils.Dialog

internal class ShowUserOfflineAudioDialog(private val fragment: FriendInMessageFragment) : () -> Unit {
    override fun invoke() {
                    fragment?.let {
                        Dialog.universalInfo(
                            it.layoutInflater,
                            it.requireActivity(),
                            it.requireActivity().getString(R.string.userOffline)
                        )
                    }
                }
}
