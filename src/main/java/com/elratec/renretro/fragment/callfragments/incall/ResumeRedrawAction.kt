/*
 * Redraws the saved board lines. For each move list held by the activity, it finds the
 * DrawLineOnXO tagged with the move's fourth entry and makes it visible. It then draws a yellow
 * line between the coordinates indexed by the move's first and third entries.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.graphics.Color
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.fragment.callfragments.incall.InCallGameXOFragment.Companion.cordinateList
import com.elratec.renretro.ui.gamecomponents.DrawLineOnXO

class ResumeRedrawAction(private val actv: CallActivity?,private val fragment: InCallGameXOFragment ) :() -> Unit {
    override fun invoke() {
        if (actv != null && actv.listOfLists.size > 0) {
            for (moves in actv.listOfLists) {
                 // When no view carries the tag, the lookup gives null and the safe calls skip
                 // that move.
                 var newDrawView: DrawLineOnXO? =
                    fragment.binding?.mainRelative?.findViewWithTag(moves[3].toString())
                if (newDrawView?.alpha == 0F) newDrawView?.alpha = 1F
                newDrawView?.init(
                    Color.YELLOW,
                    cordinateList[moves[0]],
                    cordinateList[moves[2]]
                )
                newDrawView?.invalidate()
            }
        }
    }
}
