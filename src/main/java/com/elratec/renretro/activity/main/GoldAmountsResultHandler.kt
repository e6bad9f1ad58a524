/*
 * Handles the result of a gold-amounts request by acting only on its error. When a request fails
 * and a non-blank credential is stored, the user is sent to the sign-up welcome screen. The system
 * bars turn transparent, the main layout views are hidden, and an expired-login banner appears a
 * moment later. Otherwise nothing visible happens.
 */
package com.elratec.renretro.activity.main

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import com.elratec.renretro.R
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.model.gold.ListGoldAmounts
import com.tapadoo.alerter.Alerter
import androidx.navigation.findNavController

internal class GoldAmountsResultHandler(private val activity: DemoActivity) : Function2<ListGoldAmounts?, Throwable?, Unit> {
  override fun invoke(result: ListGoldAmounts?, error: Throwable?) {
    // A null error returns at once, so a successful call never reaches this path.
    if (error != null) {
        // A stored, non-blank credential means the user already signed up
        activity.isAlreadySignedUp = activity.persistanceLayer.storedValue("CREDENTIAL")
            .let { it != null && it.trim { c -> c <= ' ' } != "" }
        // With no stored credential, or one made only of whitespace such as "   ", which trims to
        // "", the flag is set false and nothing more happens.
        if (activity.isAlreadySignedUp) {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.fragmentWelcomeToSignUp)
            activity.transparentSystemBars()
            // binding may be null, and each view is hidden only when it is present.
            if (activity.binding?.lottiesLyt != null) {
                activity.binding?.lottiesLyt?.gone()
            }
            if (activity.binding != null) {
                activity.binding?.navigation?.gone()
            }
            if (activity.binding != null) {
                activity.binding?.lytAddContainer?.gone()
            }
            // Tells the activity that the splash screen may be removed.
            activity.removeSplashScreen = true
            // The banner is posted to the main looper 600 ms later, so it shows after the
            // navigation and view changes above.
            Handler(Looper.getMainLooper()).postDelayed({
                val alert = Alerter.create(activity)
                alert.setText(activity.getString(R.string.expiredlogin))
                    .setContentGravity(Gravity.CENTER_HORIZONTAL)
                    .setBackgroundColorRes(R.color.rejectCol)
                    .enableIconPulse(false)
                    .hideIcon()
                    .show()
            }, 600)
        }
    }
}
}
