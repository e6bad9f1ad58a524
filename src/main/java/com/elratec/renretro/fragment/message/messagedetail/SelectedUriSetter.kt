/*
 * Function object that stores each picked Uri in the fragment's selectedUri.
 */
package com.elratec.renretro.fragment.message.messagedetail

import android.net.Uri

private class SelectedUriSetter(private val fragment: FriendInMessageFragment) : (Uri) -> Unit {
    override fun invoke(it: Uri) {
        fragment.selectedUri = it
    }
}
