/*
 * When run, shows the gold campaign dialog over the given DemoActivity. Choosing next opens the
 * purchase page tagged "GoldRainDialog" with the current SubscribeActivityKT.token, and dismissing
 * does nothing.
 */
package com.lorlalor.renretro.activity

import com.elratec.renretro.subscription.SubscribeActivityKT
import com.elratec.renretro.ui.newdesign.dialogs.GoldCampainDialog
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.activity.main.DemoActivity

class GoldCampainRunnable(private val demoActivity: DemoActivity) : Runnable{
    override fun run() {
        BIDTokenDialogManager.goldCampainDialog(demoActivity, object : GoldCampainDialog.NextListener {
            override fun dismiss() {}

            override fun next() {
                demoActivity.openPurchaseKTPage (
                        "GoldRainDialog",
                        SubscribeActivityKT.token
                )
            }
        })
    }
}
