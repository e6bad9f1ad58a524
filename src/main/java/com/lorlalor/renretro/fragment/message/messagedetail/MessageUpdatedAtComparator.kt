/*
 * Sorts items ascending by their Message updatedAt, parsed through BIDUtil.uTCToLocalDate with an
 * HH:mm pattern. A non-Message item makes the cast throw.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import com.lorlalor.renretro.model.messages.Message
import com.lorlalor.renretro.utils.BIDUtil

class MessageUpdatedAtComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(BIDUtil.uTCToLocalDate("HH:mm", (o1 as Message).updatedAt).time, BIDUtil.uTCToLocalDate("HH:mm", (o2 as Message).updatedAt).time)
    }
}
