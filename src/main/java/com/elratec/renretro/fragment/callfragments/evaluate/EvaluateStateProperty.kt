/*
 * Drives the call-evaluation screen from a state value. Used as a delegated property, each
 * assignment runs afterChange, which reshapes the fragment's bound views for the new
 * EvaluateState. The LIKED and DISLIKED branches also report the choice to two reporters and post
 * feedback through the fragment for the last ended call session. All view access goes through
 * fragment.binding with safe calls, so updates made after the binding is cleared touch no views.
 */
package com.elratec.renretro.fragment.callfragments.evaluate

import com.elratec.renretro.R
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.Call
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.GoldConstant
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class EvaluateStateProperty(
    initialValue: EvaluateState,
    private val fragment: CallEvaluateGameFragment
) : ObservableProperty<EvaluateState>(initialValue) {
    /**
     * ObservableProperty calls this after every set, even when the new value equals the old one,
     * so assigning LIKED twice reports and posts feedback twice.
     */
    override fun afterChange(property: KProperty<*>, oldValue: EvaluateState, newValue: EvaluateState) {
        when (newValue) {
            // The constructor's initial value does not trigger afterChange, so this layout appears
            // only when INITIAL is assigned. The title joins two strings, the second formatted
            // with the initiateLastCall coin amount inside parentheses.
            EvaluateState.INITIAL -> {
                fragment.binding?.recallBtn?.show()
                val titleText = fragment.baseContext.getString(R.string.idle_call_recovery_title) +
                        " (" + fragment.baseContext.getString(R.string.coin_recover_friend, GoldConstant.initiateLastCall) + ")"
                fragment.binding?.mainBtnText?.text = titleText
                fragment.binding?.reportText?.text = fragment.getString(R.string.pass_rate)
            }
            EvaluateState.LIKED -> {
                BIDAppReporter.getInstance().reportCall(Call.UserResponse.UserResponseLike)
                BIDReporter.reportClickLike()
                // Feedback is posted only when QBCallManager has an ended session with a non-null
                // callID. Otherwise only the reports and view changes happen.
                QBCallManager.getEndSession()?.callID?.let { fragment.postFeedback(Call.UserResponse.UserResponseLike, it) }
                fragment.binding?.recallBtn?.gone()
                fragment.binding?.showResultTxt?.let {
                    it.setLatoSemiBold(fragment.requireActivity())
                    it.show()
                }
                fragment.binding?.showResultTxt?.text = fragment.getString(R.string.evaluateResYes)
                fragment.binding?.likedBtn?.gone()
                fragment.binding?.dislikedBtn?.gone()
                fragment.binding?.mainBtnText?.text = fragment.getString(R.string.add_friend)
                fragment.binding?.reportText?.text = fragment.getString(R.string.dialog_ask_friend_positive_text)
            }
            EvaluateState.DISLIKED -> {
                BIDAppReporter.getInstance().reportCall(Call.UserResponse.UserResponseDislike)
                BIDReporter.reportClickDislike()
                QBCallManager.getEndSession()?.callID?.let { fragment.postFeedback(Call.UserResponse.UserResponseDislike, it) }
                fragment.binding?.recallBtn?.gone()
                fragment.binding?.showResultTxt?.let {
                    it.setLatoSemiBold(fragment.requireActivity())
                    it.show()
                }
                fragment.binding?.showResultTxt?.text = fragment.getString(R.string.evaluateResno)
                fragment.binding?.likedBtn?.gone()
                fragment.binding?.dislikedBtn?.gone()
                fragment.binding?.mainBtnText?.text = fragment.getString(R.string.general_ok)
                fragment.binding?.reportText?.text = fragment.getString(R.string.fragment_rate_report_user)
            }
        }
    }
}
