package com.elratec.renretro.activity.call

import android.view.View
import com.elratec.renretro.extentions.show

internal class BannerViewAdder(
    private val activity: CallActivity,
) : (View) -> Unit {
    /**
     * Appends the view. Views added earlier stay, since the container is never cleared here.
     */
    override fun invoke(view: View) {
        activity.binding.lytAddContainer.addView(view)
        activity.binding.lytAddContainer.show()
    }
}
