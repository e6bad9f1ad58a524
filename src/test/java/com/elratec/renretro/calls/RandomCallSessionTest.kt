/*
 * Checks how the call manager handles an incoming random call, without any activity. setUp
 * registers BIDWebRtcSessionManager as the client's session listener and installs a call-service
 * callback that counts receive calls. Each test sets the ticket the app holds, offers a call
 * through offer, and then reads the pending session, the current session and the local action the
 * registry recorded. tearDown undoes the listener, current session, pending session, callback and
 * ticket, because these live in shared objects that would otherwise carry over into the next test.
 */
package com.elratec.renretro.calls

import android.app.Application
import android.os.Looper
import com.elratec.renretro.qbimp.BIDWebRtcSessionManager
import com.elratec.renretro.qbimp.QBCallManager
import com.quickblox.videochat.webrtc.QBRTCClient
import com.quickblox.videochat.webrtc.QBRTCSessionRegistry
import com.quickblox.videochat.webrtc.QBRTCTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rules of a matched random call on the receiving side: the other user (the test, through the
 * QuickBlox stand-in) calls in with the ticket the app holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RandomCallSessionTest {

    /**
     * Counts how often the call service was told of an incoming call.
     */
    private var received = 0

    @Before
    fun setUp() {
        // Registered before any offer, so offered sessions reach the manager under test.
        QBRTCClient.getInstance(RuntimeEnvironment.getApplication()).addSessionCallbacksListener(BIDWebRtcSessionManager)
        QBCallManager.setOnCallService(object : QBCallManager.OnCallReceive {
            override fun receive() {
                received++
            }
        })
    }

    @After
    fun tearDown() {
        QBRTCClient.getInstance(RuntimeEnvironment.getApplication()).removeSessionsCallbacksListener(BIDWebRtcSessionManager)
        BIDWebRtcSessionManager.setCurrentSession(null)
        QBCallManager.removePendingSession()
        QBCallManager.setOnCallService(null)
        QBCallManager.setTicketID("")
    }

    /**
     * Offers an audio call whose user info carries the given ticket and a duration of "90". The
     * main looper is then idled so that posted handling finishes before the asserts.
     */
    private fun offer(ticketId: String) = QBRTCSessionRegistry.offerCall(
        2002, 1001, QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_AUDIO,
        mapOf("callType" to "random", "callID" to "call-1", "ticketID" to ticketId, "nickname" to "other", "duration" to "90")
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun callOfTheMatchedTicketReachesTheCallScreen() {
        QBCallManager.setTicketID("ticket-1")
        val session = offer("ticket-1")

        assertEquals(1, received)
        val pending = QBCallManager.getPendingSession()!!
        assertEquals("call-1", pending.callID)
        // The duration arrives as the string "90" and is read as the number 90.
        assertEquals(90, pending.callDuration)
        assertTrue(BIDWebRtcSessionManager.isCurrentSession(session))
        // A null local action means the app has neither accepted nor hung up; the call is left to
        // the call screen.
        assertEquals(null, QBRTCSessionRegistry.localAction(session))
    }

    @Test
    fun callOfAnotherTicketIsHungUp() {
        QBCallManager.setTicketID("ticket-1")
        // The held ticket and the offered ticket differ, so the manager must refuse the call.
        val session = offer("ticket-2")

        assertEquals(0, received)
        assertEquals("hangUp", QBRTCSessionRegistry.localAction(session))
    }

    @Test
    fun randomCallWithoutACallScreenIsHungUp() {
        // With no call service registered, even a call with the matching ticket has nowhere to go
        // and is hung up.
        QBCallManager.setOnCallService(null)
        QBCallManager.setTicketID("ticket-1")
        val session = offer("ticket-1")

        assertEquals("hangUp", QBRTCSessionRegistry.localAction(session))
        assertFalse(received > 0)
    }
}
