/*
 * Hosts the purchase navigation graph and opens its first page based on the intent's purchase
 * type. For subscriptions it first checks the synced user and sends them to either the
 * already-subscribed page or the subscription page. Billing results are sent to whichever page is
 * showing at that moment. isSubs, set only on the subscription path, decides how an error is
 * reported.
 */
package com.elratec.renretro.subscription

import android.content.res.Resources
import android.os.Bundle

import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.GoogleBilling.TransactionDetails
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionActivitity
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.databinding.ActivityInAppPurchaseBinding
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent

class InAppPurchaseActivity : BaseActivity() {

    lateinit var binding: ActivityInAppPurchaseBinding
    /**
     * True only after a non-premium user has been sent to the subscription page; onBillingError
     * reads it.
     */
    var isSubs = false

    /**
     * Created lazily on first use, from the base activity's api and persistanceLayer.
     */
    val userViewModel: UserViewModel by viewModels {
        UserViewModelFactory(
            api,
            persistanceLayer
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInAppPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleSystemBarsColor(R.color.navbarColorPurchase)
        val host: NavHostFragment = supportFragmentManager
            .findFragmentById(R.id.in_app_purchaseID) as NavHostFragment?
            ?: return
        val navController = host.navController

        navController.addOnDestinationChangedListener { _, destination, _ ->
            val dest: String = try {
                // An id that has no resource name is logged as its number.
                resources.getResourceName(destination.id)
            } catch (e: Resources.NotFoundException) {
                destination.id.toString()
            }
            Log.d("NavigationActivity", "Navigated to $dest")
        }

        // The intent must carry an InAppPurchaseType under this key, because a missing value makes
        // the cast throw.
        val typeSelected = intent.extras?.get("InAppPurchaseType") as InAppPurchaseType
        when (typeSelected) {
            InAppPurchaseType.SUBSCRIPTION -> {
                userViewModel.getUserSync("createCall", object : UserViewModel.UserCallBack {
                    override fun get(userSync: User) {
                        if (userSync.isPremium()) {
                            navController.navigate(R.id.alreadySubscribed)
                        } else {
                            // Set before navigating, so that a later billing error is reported as
                            // a subscription error.
                            isSubs = true
                            navController.navigate(R.id.subscribtionPurchase)
                        }

                    }
                })

            }
            InAppPurchaseType.FEATURE_PURCHASE -> {
                navController.navigate(R.id.featurePurchase)
            }
            else -> {
            }
        }

    }

    fun navigateToBack() {
        onBackPressed()
    }

    fun finishActivity() {
        finish()
    }

    /**
     * A purchase the store refuses ends as a failed one, so the open page shows it.
     */
    override fun onBillingError(errorCode: Int, e: Throwable?) {
        super.onBillingError(errorCode, e)
        // Checked first, so while isSubs is true the subscription dialog is shown whichever page
        // is current.
        if (isSubs) {
            PermissionActivitity.showUniDialog(this, getString(R.string.errorSubscribtion))
        } else if (page() is FeaturePurchase) {
            BIDTokenDialogManager.errorPurchasedGold(this)
        } else {
            RxBus.publish(RxEvent.GoldPurchase(false))
        }
    }

    /**
     * The primary navigation fragment of the host's child manager is the page currently shown, or
     * null.
     */
    private fun page() = supportFragmentManager.findFragmentById(R.id.in_app_purchaseID)
        ?.childFragmentManager?.primaryNavigationFragment

    /**
     * A bought subscription or pass is verified by its page; gold goes the base way.
     */
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        val page = page()
        // Null details go to the base handling, even when one of these pages is showing.
        if (page is SubscriptionPurchase && details != null) page.verify(details)
        else if (page is FeaturePurchase && details != null) page.verify(details)
        else super.onProductPurchased(productId, details)
    }
}
