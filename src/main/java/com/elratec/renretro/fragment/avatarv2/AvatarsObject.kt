/*
 * Holds a process-wide avatar list that stays null until assigned.
 */
package com.elratec.renretro.fragment.avatarv2

import com.elratec.renretro.model.Avatar

object AvatarsObject {
    var avatarsList: List<Avatar>? = null
}
