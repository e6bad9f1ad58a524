package com.lorlalor.renretro.activity

import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.newdesign.dialogs.GoldCampainDialog
import com.lorlalor.renretro.utils.BIDTokenDialogManager

class GoldCampainRunnable(private val demoActivity: DemoActivity) : Runnable{
    override fun run() {
        // Only "next" acts, opening the purchase page tagged "GoldRainDialog"; dismissing the
        // dialog does nothing.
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
