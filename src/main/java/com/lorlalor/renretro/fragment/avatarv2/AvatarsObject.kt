/*
 * Holds one process-wide, nullable avatar list for any code to set or read.
 */
package com.lorlalor.renretro.fragment.avatarv2

import com.lorlalor.renretro.model.Avatar

object AvatarsObject {
    var avatarsList: List<Avatar>? = null
}
