/*
 * Orders messages by updatedAt, earliest first. Each timestamp goes through BIDUtil.uTCToLocalDate
 * with the "HH:mm" pattern, and the resulting time values are compared.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.elratec.renretro.utils.BIDUtil

class MessageUpdatedAtComparator : Comparator<Message> {
    override fun compare(o1: Message, o2: Message): Int {
        return compareValues(BIDUtil.uTCToLocalDate("HH:mm", o1.updatedAt).time, BIDUtil.uTCToLocalDate("HH:mm", o2.updatedAt).time)
    }
}
