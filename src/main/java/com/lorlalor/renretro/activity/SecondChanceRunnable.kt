/*
 * Handles a request to redial the last call. With no last call session, it shows a plain alert
 * with a got-it button. With a session, it shows the last-call dialog. Confirming compares the
 * user's gold with the last-call cost and then either places the call for the given location or
 * shows the no-gold dialog. In that dialog, the buy action reports the event and opens the
 * purchase page.
 */
package com.lorlalor.renretro.activity

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.lorlalor.renretro.R
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.newdesign.dialogs.GoldCallStartDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.GoldConstant
import com.lorlalor.renretro.utils.UserAmount

class SecondChanceRunnable(private val demoActivity: DemoActivity,
                           private val location: String) : Runnable {

    override fun run() {
        if (demoActivity.callManagerKt.lastCallSession == null) {
            val dialog = AlertDialog.Builder(demoActivity).create()
            dialog.setMessage(demoActivity.getString(R.string.idle_second_chance_last))
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, demoActivity.getString(R.string.gotit),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface?, i: Int) {
                            // The button closes the captured AlertDialog directly rather than the
                            // DialogInterface passed to onClick.
                            dialog.dismiss();
                        }
                    });
            dialog.show()
        }
        if (demoActivity.callManagerKt.lastCallSession != null) {
            BIDTokenDialogManager.callLastCall(demoActivity, object : GoldCallStartDialog.GoldCall {
                override fun dismiss() {}
                override fun call() {
                    // An amount equal to the cost is enough: if initiateLastCall were 10, an
                    // amount of 10 places the call and 9 leads to the no-gold dialog.
                    if (UserAmount.amount >= GoldConstant.initiateLastCall) {
                        demoActivity.secondChanceCall(location)
                    } else {
                        BIDTokenDialogManager.noGold(demoActivity, demoActivity.getString(R.string.coin_insufficient_alert_call_message), object : NoGoldDialog.Listener {
                            override fun dismiss() {}
                            override fun buyGold() {
                                BIDAppReporter.getInstance().reportShowCoins("secondChance")
                                demoActivity.openPurchaseKTPage("SecondChance", SubscribeActivityKT.token)
                            }
                        })
                    }
                }
            })
        }
    }
}
