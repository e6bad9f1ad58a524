package com.elratec.renretro.activity.main

import androidx.navigation.findNavController
import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionUtil

fun newMessageCame(activity: DemoActivity) {
    // Flag the friend message badge only when the message detail screen isn't the current destination
    if(activity.findNavController(R.id.nav_host_fragment).currentDestination?.label?.equals("MessageDetailFragment")==false)
        PermissionUtil.setisEnableFriendMessageBadge(activity,true)
    // Runs whether or not the flag was set.
    activity.addBadge(3)
}
