package com.elratec.renretro.activity.main

import androidx.navigation.findNavController
import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionUtil

fun newBlindMessageCame(activity: DemoActivity) {
    // Flag the blind message badge only when the blind message screen isn't the current destination
    if(activity.findNavController(R.id.nav_host_fragment).currentDestination?.label?.equals("BlindMessageFragment")==false){
        PermissionUtil.setisEnableBlindMessageBadge(activity,true)
    }
    // Runs whether or not the flag was set.
    activity.addBadge(3)

}
