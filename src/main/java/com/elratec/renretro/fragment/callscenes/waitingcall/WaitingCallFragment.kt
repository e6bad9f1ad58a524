/*
 * Routes the call page's taps to reporters, activities and tab changes, and fills its counters
 * from the user model. The companion's lastStatus is read in onViewCreated. Once the switch sets
 * it to Message, every later view creation forwards straight to the message page until something
 * sets it back to Call. User data arrives through the UserViewModel LiveData observed in
 * onViewCreated. It is refreshed by the getUser call in onResume, which runs after onViewCreated
 * has built the view model.
 */
package com.elratec.renretro.fragment.callscenes.waitingcall

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.activity.IChangeTab
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.activity.main.NavigationViewController
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentWaitingCallBinding
import com.elratec.renretro.extentions.setTextSize
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.CallGameType
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.UserAmount

/**
 * The call page of the call tab: the big call button starts a random call in CallActivity, the
 * switch leads to the message page.
 */
class WaitingCallFragment : BaseFragment() {

    lateinit var iChangeTab: IChangeTab
    lateinit var userViewModel: UserViewModel
    private var binding: FragmentWaitingCallBinding? = null

    var navigationViewController: NavigationViewController? = null

    /**
     * The host activity must implement both IChangeTab and NavigationViewController, or these
     * casts throw ClassCastException before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        iChangeTab = context as IChangeTab
        navigationViewController = context as NavigationViewController
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWaitingCallBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment and built by the factory from api and the
        // persistence layer. It must be set here because onResume uses it right after.
        userViewModel = ViewModelProvider(
            this,
            UserViewModelFactory(api, baseContext.persistanceLayer)
        ).get(UserViewModel::class.java)
        when (lastStatus) {

            Page.Call -> {
                initView()
                // The status is changed before navigating, so if this fragment's view is created
                // again it goes directly to the message page.
                binding?.switchx?.setOnCheckedChangeListener { _, _ ->
                    lastStatus = Page.Message
                    findNavController().navigate(R.id.action_waitingCallFragment_to_waitingMessageFragment2)
                }

                // The observer is bound to the view lifecycle, so it stops once the view is
                // destroyed and the binding is nulled. Null users are ignored.
                userViewModel.userLiveData.observe(viewLifecycleOwner) { user ->
                    user?.let { setUser(it) }
                }
            }

            Page.Message -> {

                // In the Message state no listeners or observer are set up; the page only
                // forwards.
                findNavController().navigate(R.id.action_waitingCallFragment_to_waitingMessageFragment2)

            }
        }


    }


    override fun onResume() {
        super.onResume()
        navigationViewController?.show("WaitingCall")
        // Asks for a fresh user. The result reaches setUser only through the observer set in the
        // Call state.
        userViewModel.getUser("WaitingCallFragment")
    }

    enum class Page {
        Call, Message
    }

    private fun initView() {

        binding?.myCallCircle?.setOnClickListener {
            // Without the microphone (and the camera in a video channel) the permission is asked
            // for first; otherwise the random call starts.
            if (checkPermission()) {
                showPermissonDialog()
            } else {
                // The call is reported to both reporters before CallActivity opens.
                BIDReporter.reportCallInitiated("withRandom")
                BIDAppReporter.getInstance().reportInitiateCall()
                goToOutgoing()
            }
        }

        binding?.channelLyt?.setOnClickListener {
            clickChannel()
        }

        binding?.lytPlus?.setOnClickListener {
            BIDReporter.reportPlusFromHomePage()
            baseContext.goToInAppPurchase(InAppPurchaseType.SUBSCRIPTION)
        }

        binding?.secondChanceVoice?.setOnClickListener {
            BIDReporter.reportSecondChance("LastCallFromMainScreen_clicked")
            iChangeTab.changeTabSecondChance("initiateLastCallFromMainScreen", false)
        }
        binding?.secondChanceVideo?.setOnClickListener {
            BIDReporter.reportSecondChance("LastCallFromMainScreen_clicked")
            iChangeTab.changeTabSecondChance("initiateLastCallFromMainScreen", true)
        }

        binding?.containerLimits?.setOnClickListener {
            BIDReporter.reportShowCoins("MainGoldButton")
            baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
        }
    }

    private fun setUser(user: User) {
        // The channel name is picked by the language code read from the app's string resources.
        binding?.channelName?.text = user.channel.getName(baseContext.resources.getString(R.string.lang))
        binding?.limitAddFriend?.text = user.limits.availableFriendRequest.toString()
        binding?.limitAddDoubletime?.text = user.limits.availableDoubleCall.toString()
        setGoldAmount()
    }

    private fun setGoldAmount() {
        val amount = UserAmount.getAmount()
        binding?.limitGold?.text = amount.toString()
        // Worked: 1500 gold is written with text size 12, while exactly 1000 keeps the layout
        // size, since the test is strictly greater.
        if (amount > 1000) {
            binding?.limitGold?.apply { setTextSize(this, 12) }
        }
    }

    /**
     * True when RECORD_AUDIO (or, in a video channel, CAMERA) is NOT granted, meaning the
     * permission still has to be requested.
     */
    private fun checkPermission(): Boolean {
        // Worked: with audio granted in a RandomVideo channel and the camera denied, this returns
        // true, so the tap asks for the camera instead of calling.
        return !granted(Manifest.permission.RECORD_AUDIO) ||
                (Constants.getCallGameType() == CallGameType.RandomVideo && !granted(Manifest.permission.CAMERA))
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(baseContext, permission) == PackageManager.PERMISSION_GRANTED

    private fun showPermissonDialog() {
        (baseContext as? DemoActivity)?.let {
            // Only one permission is asked per tap, audio first; once audio is granted the camera
            // request follows. Nothing happens when the host is not a DemoActivity.
            if (!granted(Manifest.permission.RECORD_AUDIO)) it.launchAudioPermission() else it.updateCameraPermission()
        }
    }

    private fun clickChannel() {
        Log.printDesign("Channel Click on WaitCall")
        // Switches to the tab at index 1 on the host activity's UI thread.
        this.baseContext.runOnUiThread {
            iChangeTab.changeTabAt(1)
        }
    }

    private fun goToOutgoing() {
        // The navigation view is hidden before CallActivity starts.
        navigationViewController?.hide("viewCallCenter")
        CallActivity.start(baseContext, false, false, "WaitingCall")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every use of the binding goes through ?., so a late click or update after this point
        // does nothing.
        binding = null
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    companion object {
        /**
         * Shared by every instance of this fragment. It decides which branch onViewCreated takes.
         */
        @set:JvmName("changeLastStatus")
        var lastStatus: Page = Page.Call

        /**
         * The JvmName on the property setter keeps it from clashing with this function, which
         * would otherwise have the same JVM name and signature.
         */
        fun setLastStatus(page: Page) {
            lastStatus = page
        }
    }

}
