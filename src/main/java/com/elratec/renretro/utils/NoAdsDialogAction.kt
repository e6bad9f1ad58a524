/*
 * Shows the ad-free dialog in one of three layouts chosen by progressNoAds. State 1 may start a
 * countdown, which is stored in the shared timerAdsFree reference. The gaveUp and dismiss buttons
 * cancel whatever timer that reference holds, so a countdown stops updating once the dialog is
 * closed through them. action always dismisses and runs buyAction, and plusBtn, which is wired
 * only in state 2, dismisses and runs navigatePurchase.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import com.elratec.renretro.R
import com.elratec.renretro.countdownlibrary.CountDownTimer
import com.elratec.renretro.databinding.NoAdsDialogBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.github.hariprasanths.bounceview.BounceView
import kotlin.jvm.internal.Ref

internal class NoAdsDialogAction(
    private val dialogInfo:NoAdsDialogBinding,
    private val progressNoAds:Int,
    private val activity: Activity,
    private val remainingTime:Long?,
    private val timerAdsFree:Ref.ObjectRef<CountDownTimer?>,
    private val price:Long?,
    private val time:Long?,
    private val navigatePurchase: () -> Unit,
    private val buyAction: () -> Unit
) : (Dialog) -> Unit {

    override fun invoke(myDialog: Dialog) {
        BounceView.addAnimTo(dialogInfo.action)
        BounceView.addAnimTo(dialogInfo.okBtn)

        // Any value other than 0, 1 or 2 matches no branch. The layout then keeps its own texts
        // and visibilities, but the shared listeners below are still set.
        when (progressNoAds){
            0 ->{
                dialogInfo.message.text =
                    activity.getString(R.string.noAds)

                dialogInfo.okBtn.gone()

                // A null price or time is formatted by toString() as "null".
                dialogInfo.action.text =
                    activity.getString(R.string.buyAds, price.toString(), time.toString())

                dialogInfo.timerText.gone()


            }
            1 ->{
                dialogInfo.message.text =
                    activity.getString(R.string.noAdsActive)

                dialogInfo.gaveUp.gone()

                dialogInfo.action.gone()


                // If remainingTime is null, no timer starts. showTime gets millisUntilFinished
                // narrowed to Int, which holds at most 2147483647 ms, about 24.8 days.
                remainingTime?.let { remainingMillis ->
                    timerAdsFree.element = object : CountDownTimer(remainingMillis, 1000)
                    {
                        override fun onTick(millisUntilFinished: Long) {
                            dialogInfo.timerText.text =
                                com.elratec.renretro.utils.Dialog.showTime(millisUntilFinished.toInt())
                        }

                        override fun onFinish() {
                            // When the countdown ends, okBtn is clicked in code, so any listener
                            // it carries runs as if it were tapped.
                            dialogInfo.okBtn.performClick()
                        }
                    }.start()
                }
            }
            2 ->{
                dialogInfo.message.text =
                    activity.getString(R.string.noAdsFinished)

                dialogInfo.gaveUp.show()

                dialogInfo.timerText.gone()

                dialogInfo.action.text =
                    activity.getString(R.string.buyAds, price.toString(), time.toString())


                dialogInfo.action.show()

                dialogInfo.okBtn.gone()

                dialogInfo.plusBtn.show()

                BounceView.addAnimTo(dialogInfo.plusBtn)

                dialogInfo.plusBtn.setOnClickListener {
                    myDialog.dismiss()
                    navigatePurchase.invoke()
                }


            }
        }

        dialogInfo.gaveUp.setOnClickListener{
            timerAdsFree.element?.cancel()
            myDialog.dismiss()
        }
        dialogInfo.gaveUp.setLatoBold(activity)
        dialogInfo.dismiss.setOnClickListener{
            timerAdsFree.element?.cancel()
            myDialog.dismiss()
        }

        dialogInfo.title.setLatoBold(activity)
        dialogInfo.message.setLatoBold(activity)

        dialogInfo.action.setOnClickListener{
            myDialog.dismiss()
            buyAction.invoke()
        }


        dialogInfo.message.setLatoSemiBold(activity)
        myDialog.show()
    }

}
