package com.elratec.renretro.fragment.callfragments.evaluate


import com.elratec.renretro.R
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent


/**
 * Second chance action: shows a maintenance info dialog when the call service
 * is unavailable, otherwise finishes the call and publishes a second chance event.
 */
class SecondChanceAction(val fragment: CallEvaluateGameFragment) :
    Function0<Unit> {
    override fun invoke() {

        // When the call service flag is off, only the maintenance dialog appears. The call is left
        // running and no event is published.
        if (!Constants.QBStatus) {
            Dialog.universalInfo(
                fragment.layoutInflater,
                fragment.baseContext,
                fragment.getString(R.string.modeMaintanence)
            )
            return
        }
        // The call is finished before the event is published, so subscribers run after
        // finishCallProcess returns.
        fragment.callLogicListener?.finishCallProcess()
        RxBus.publish(RxEvent.EventSecondChance(true))

    }
}
