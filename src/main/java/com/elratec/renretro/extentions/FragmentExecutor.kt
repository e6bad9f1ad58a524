/*
 * Helpers that swap the fragment shown in a container, replacing it under a tag. They differ only
 * in how the transaction commits and whether Back can undo it.
 */
package com.elratec.renretro.extentions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun addFragment(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment, tag: String) {
    // commitAllowingStateLoss still runs after state is saved, but the change can be lost on
    // restore.
    fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
}

fun addFragment2(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment, tag: String) {
    // Plain commit throws if the host's state was already saved.
    fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
}

fun addFragmentWithBackStack(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment, tag: String) {
    // An unnamed back-stack entry lets Back undo this replace.
    fragmentManager.beginTransaction().replace(containerId, fragment, tag).addToBackStack(null).commitAllowingStateLoss()
}
