/*
 * Shows a busy screen. On view creation it hides navigation, stops the dial tone, sets a white
 * background and fills the title from the call manager's current call type. It then resets that
 * type to RANDOM_CALL. A friend name passed in the navigation arguments replaces the title
 * afterwards. The reset button may schedule a call-rating event before popping the back stack.
 * Busy effects start on each resume and stop after five seconds or on close. The host activity
 * must implement both NavigationViewController and CallTabFragmentProtocol.
 */
package com.lorlalor.renretro.fragment.everyonebusy

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.CallTabFragmentProtocol
import com.lorlalor.renretro.activity.NavigationViewController
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.voip.QBCallManagerKt

class EveryoneBusyFragment : BaseFragment() {

    /**
     * Holds the name shown in the title. It stays empty when neither the call manager nor the
     * arguments supply one.
     */
    var friendName: String = ""


    var callTabFragmentProtocol: CallTabFragmentProtocol? = null
    var navigationViewController: NavigationViewController? = null
    override fun getRootView(): ViewGroup {
        // Returns a fresh, unattached LinearLayout on each call, not the inflated view.
        return LinearLayout(baseContext)
    }

    override fun getIndex(): Int {
        return 95829
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host context lacks either interface.
        navigationViewController = context as NavigationViewController
        callTabFragmentProtocol = context as CallTabFragmentProtocol
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_everyone_busy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        navigationViewController?.hide("everyone busy")

        callTabFragmentProtocol?.stopDialTone()
        callTabFragmentProtocol?.changeBackgroundColor(R.color.white)

        // This is captured before the when block resets the type to RANDOM_CALL, so the reset
        // button can still tell that the screen was opened for a second-chance call.
        val initialCallType = qbCallManagerKt()?.callTypeX

        qbCallManagerKt()?.let {

            when (it.callTypeX) {
                QBCallManagerKt.CallTypeX.FRIEND_CALL -> {

                    BIDReporter.reportBusy(true)

                    it.userFriendX?.let { friend ->
                        Log.printQB("Friend: $friend" )
                        friendName = friend.nickname.toString()

                        val title = requireView().findViewById<TextView>(R.id.title)
                        title.text = getString(R.string.friends_busy_text, friendName)
                    }
                }

                QBCallManagerKt.CallTypeX.SECOND_CHANCE -> {

                    it.containerLastChance?.let { container ->

                        friendName = container.lastCallUser.nickname

                        val title = requireView().findViewById<TextView>(R.id.title)
                        title.text = getString(R.string.last_call_busy_text, friendName)
                    }
                }
                else -> {
                    BIDReporter.reportBusy(false)
                }
            }

            // The reset happens for every call type, so later readers see RANDOM_CALL unless
            // something sets the type again.
            it.callTypeX = QBCallManagerKt.CallTypeX.RANDOM_CALL
        }

        // A friend name passed in the navigation arguments overrides the title
        val safeArgs: EveryoneBusyFragmentArgs by navArgs()
        // Reading navArgs throws when the fragment has no arguments. That failure is only logged,
        // and the call-manager title stays.
        try {
            safeArgs.KEYFRIENDNAME?.let { friendNameX ->

                friendName = friendNameX

                val title = requireView().findViewById<TextView>(R.id.title)
                title.text = getString(R.string.friends_busy_text, friendName)
            }
        } catch (e: Throwable) {
            Log.printActivity(e.localizedMessage.toString())
        }

        requireView().findViewById<Button>(R.id.reset).setOnClickListener {
            qbCallManagerKt()?.let {
                // Example: when the screen was opened with SECOND_CHANCE, a tap posts OpenCallRate
                // 200 ms later, after close has already popped this screen. Any other type just
                // closes.
                when (initialCallType) {
                    QBCallManagerKt.CallTypeX.SECOND_CHANCE -> {
                        Handler().postDelayed({
                            RxBus.publish(RxEvent.OpenCallRate("lasttCall"))
                        }, 200)
                    }
                    else -> {
                    }
                }
            }
            close()
        }
    }

    private fun close() {
        // Stops the busy effects now, because the five-second stop scheduled in onResume may not
        // have fired yet.
        baseContext!!.audioHandler.stopBusyEffects(baseContext!! as Activity)
        try {
            findNavController().popBackStack()
        } catch (exception: IllegalArgumentException) {
            Log.printNavigation("EveryOneBusy POP: ${exception.localizedMessage}")
        }
    }

    override fun onResume() {
        super.onResume()
        BIDAppReporter.getInstance().reportScreenBusy()

        baseContext!!.audioHandler.startBusyEffects(baseContext!! as Activity?)
        // Each resume schedules its own stop five seconds later, independent of close.
        Handler().postDelayed({ baseContext!!.audioHandler.stopBusyEffects(activity) }, 5000)

    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always restores RANDOM_CALL as the call type.
        qbCallManagerKt().callTypeX = QBCallManagerKt.CallTypeX.RANDOM_CALL
    }
}
