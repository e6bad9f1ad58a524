/*
 * Runs the matchmaking flow for a call ticket. initCall requests a ticket, and initCallHandler
 * branches on the returned status and stage. After that, two sources can report a match: a poll
 * that fetches the ticket every 3000 ms (fetchCallHandler) and socket CallFound events from RxBus
 * (socketCallHandler). Either one can reach qbCallStart, and the connectCall flag ensures only the
 * first does. An overall timeout removes the ticket and reports everyone busy unless stopTimer
 * runs first. removeTicket tears down the poll, the timeout, the pending retry timers and the
 * socket listener; each step is reported to the CallSer passed in.
 */
package com.elratec.renretro.utils.pablo

import android.content.Context

import com.renretro.biduilibrary.models.blindmessage.socket.Profiles
import com.renretro.biduilibrary.models.blindmessage.socket.callfound.CallFoundSocketEvent
import com.elratec.renretro.extentions.toCallObject
import com.elratec.renretro.model.pablo.FetchTicketResponse
import com.elratec.renretro.model.pablo.Ticket
import com.elratec.renretro.model.pablo.UserProfile
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.LogKT
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserObject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Names for the status and stage strings that the handlers below match as literals.
 */
const val TICKET_CREATED = "TICKET_CREATED"
const val WAIT_FOR_AUTO_CALL = "WAIT_FOR_AUTO_CALL"
const val INITIATE_CALL_IMMEDIATELY = "INITIATE_CALL_IMMEDIATELY"
const val RETRY_WITH_TIMEOUT = "RETRY_WITH_TIMEOUT"
const val ALONE_IN_ROOM = "ALONE_IN_ROOM"
const val FOUND = "FOUND"
const val CREATED = "CREATED"
const val FAILED = "FAILED"

class LuaCallService(apiRepository: ApiRepository, context: Context, callService: CallSer) {

    /**
     * Token from the latest WAIT_FOR_AUTO_CALL answer, passed on to autoAccept.
     */
    private var autoJoinToken: String = ""
    private var fecherGetTicketSubscription: Disposable? = null
    private var rejectCallTimeoutSubscription: Disposable? = null
    private var eventCallFound: Disposable? = null
    /**
     * Set by stopTimer so a timeout that still fires does not remove the ticket.
     */
    private var isStopTimer: Boolean = false
    var context: Context? = null
    var apiRepository: ApiRepository? = null
    var callService: CallSer? = null
    /**
     * Id of the ticket being polled; fetchCallTicket does nothing while it is null or empty.
     */
    var ticketId: String? = ""
    /**
     * Holds the retry timers, so removeTicket can cancel a pending retry.
     */
    var compositeDisposable = CompositeDisposable()
    /**
     * Compared against incoming ticket ids before a call starts; while it is empty, both paths
     * start the call.
     */
    var lastTicketId = ""
    /**
     * Guards calling and callingSocket so qbCallStart runs only once per initCall; it is reset
     * here and in removeTicket.
     */
    private var connectCall: Boolean = false

    init {
        this.apiRepository = apiRepository
        this.context = context
        this.callService = callService
    }


    fun initCall(location: String) {
        Log.printCallLogger("initCall $location")
        connectCall = false
        // The timeout starts before the request, so it also covers a slow or unanswered ticket
        // request.
        startTimer()
        // Stops any poll left from an earlier ticket before a new one can start.
        stopFetcher()
        callService?.changeViewState(Constants.FragmentState.OUTGOING)
        apiRepository?.let { repository ->
            repository.fetchPabloCall(object : ResponseListener<Ticket> {
                override fun onResponseSuccess(response: Ticket?) {
                    response?.let {
                        LogKT.printCallFlow("create ticket " + response.result?.ticketId)
                        Log.printCallLogger("fetchCall ${response.result}")
                        initCallHandler(response)
                    }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    Log.printCallLogger("fetchCall Error ${error?.localizedMessage}")
                    //eğer ticket oluşturulamazsa herkes meşgul yapılıyor
                    callService?.everyoneBusy()
                    stopFetcher()
                    stopTimer()
                }

                override fun loading(isLoading: Boolean) {
                }

            })
        }
    }


    /**
     * Handles the first ticket answer. CREATED starts polling; FAILED either ends the attempt or
     * schedules a retry; FOUND with WAIT_FOR_AUTO_CALL hands the token to the UI. Other statuses
     * and stages take no branch.
     */
    private fun initCallHandler(response: Ticket) {
        LogKT.printCallFlow("initCallHandler")
        when (response.result.status) {
            "CREATED" -> {
                LogKT.printCallFlow("initCallHandler CREATED")
                ticketId = response.result.ticketId
                // ticket oluşturuldu socket ve tiket fetch dinlenecek
                startFetcher()
                callService?.callInit(response.toString())
            }
            "FAILED" -> {
                LogKT.printCallFlow("initCallHandler FAILED")
                when (response.result.stage) {
                    "ALONE_IN_ROOM" -> {
                        stopFetcher()
                        stopTimer()
                        callService?.everyoneBusy()
                    }
                    "RETRY_WITH_TIMEOUT" -> {
                        LogKT.printCallFlow("initCallHandler FAILED RETRY_WITH_TIMEOUT")
                        stopFetcher()
                        stopTimer()
                        // Example: a timeout of 5000 waits 5 s and then calls initCall again,
                        // which restarts the overall timer. Adding the timer to
                        // compositeDisposable lets removeTicket cancel it first.
                        compositeDisposable.add(Observable.timer(
                            response.result.timeout!!.toLong(),
                            TimeUnit.MILLISECONDS
                        )
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    LogKT.printCallFlow("initCallHandler -> RETRY_WITH_TIMEOUT $it and init call")
                                    initCall("RETRY_WITH_TIMEOUT")
                                },
                                {
                                    Log.v("PABLOX", "errors init call")
                                }
                            ))
                    }
                }
            }
            "FOUND" -> {
                LogKT.printCallFlow("initCallHandler FOUND ")
                when (response.result.stage) {
                    "WAIT_FOR_AUTO_CALL" -> {
                        LogKT.printCallFlow("initCallHandler FOUND WAIT_FOR_AUTO_CALL")
                        // The locals shadow the fields of the same names, so this. is needed to
                        // store them.
                        var autoJoinToken = response.result.ticketMini.autoJoinToken!!
                        var ticketId = response.result.ticketMini.id
                        this.autoJoinToken = autoJoinToken
                        this.ticketId = ticketId

                        callService?.autoAccept(this.autoJoinToken, ticketId!!)
                        callService?.waitCall(
                            response.result.profiles,
                            response.result.callObject._id
                        )
                    }
                }
            }
        }

        // Runs after every branch, including unmatched ones. The old listener is disposed first so
        // socket events are not handled twice.
        eventCallFound?.dispose()
        eventCallFound = RxBus.listen(RxEvent.EventSocketCallFound::class.java).subscribe {
            Log.printSocketLog("${it.callFoundSocketEvent.eventName} ${it.callFoundSocketEvent.eventData?.call}")
            socketCallHandler(it.callFoundSocketEvent)
        }
    }

    /**
     * Called by each poll tick. The listener turns a successful answer into fetchCallHandler;
     * error code 214 starts a new ticket, and other errors are only logged.
     */
    private fun fetchCallTicket() {
        if (ticketId != null && (ticketId?.length ?: 0) > 0) {
            fetchTicket(ticketId!!, object : ResponseListener<FetchTicketResponse> {
                override fun onResponseSuccess(response: FetchTicketResponse?) {
                    response?.let {
                        LogKT.printCallFlow("fetchCallTicket $it")
                        fetchCallHandler(response)
                    }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    LogKT.printCallFlow("fetchCallTicket onResponseFailed $errorCode ${error?.localizedMessage}")
                    if (errorCode == 214) initCall("TICKET NOT FOUND")
                }

                override fun loading(isLoading: Boolean) {
                }
            }
            )
        }
    }

    /**
     * Handles a polled ticket by its stage. TICKET_CREATED only logs and keeps polling;
     * WAIT_FOR_AUTO_CALL stores the new token and id; INITIATE_CALL_IMMEDIATELY stops polling and
     * starts the call.
     */
    private fun fetchCallHandler(response: FetchTicketResponse) {
        when (response.details.stage) {
            "TICKET_CREATED" -> {
                LogKT.printCallFlow("fetchCallHandler TICKET_CREATED $response")
            }
            "WAIT_FOR_AUTO_CALL" -> {
                LogKT.printCallFlow("fetchCallHandler WAIT_FOR_AUTO_CALL $response")
                var autoJoinToken = response.ticketX.autoJoinToken!!
                var ticketId = response.ticketX.id
                this.autoJoinToken = autoJoinToken
                this.ticketId = ticketId

                callService?.autoAccept(this.autoJoinToken, ticketId!!)
                callService?.waitCall()
            }

            "INITIATE_CALL_IMMEDIATELY" -> {
                stopFetcher()
                if (lastTicketId.length > 0) {
                    // With lastTicketId set, this path starts the call only for a different ticket
                    // id.
                    if (lastTicketId != response.ticketX.id) {
                        calling(response)
                    }
                } else {
                    calling(response)
                }
            }
        }
    }


    /**
     * Handles a socket CallFound event the same way as a polled one. An event without eventData is
     * ignored, and the !! accesses throw if the ticket, call or profiles are missing.
     */
    private fun socketCallHandler(callFound: CallFoundSocketEvent) {
        callFound.eventData?.let { event ->
            when (event.stage) {
                "WAIT_FOR_AUTO_CALL" -> {
                    var autoJoinToken = event.ticket!!.autoJoinToken!!
                    var ticketId = event.ticket!!.id!!
                    this.autoJoinToken = autoJoinToken
                    this.ticketId = ticketId

                    callService?.autoAccept(autoJoinToken, ticketId)
                    callService?.waitCall()
                }

                "INITIATE_CALL_IMMEDIATELY" -> {
                    // On this path the timeout is stopped while polling goes on; in the polled
                    // path it is the other way round.
                    stopTimer()
                    if (lastTicketId.length > 0) {
                        // With lastTicketId set, this path starts the call only when the ticket id
                        // matches it.
                        if (lastTicketId == event.ticket!!.id) {
                            callingSocket(
                                event.call!!,
                                event.profiles!!,
                                event.ticket!!
                            )
                        }
                    } else {
                        callingSocket(
                            event.call!!,
                            event.profiles!!,
                            event.ticket!!
                        )
                    }
                }
            }
        }
    }

    /**
     * Starts the call from a polled ticket. Exceptions are swallowed; if qbCallStart throws,
     * connectCall stays false, so a later poll or socket event can try again.
     */
    fun calling(response: FetchTicketResponse) {
        try {
            Log.logBeeQB("calling $connectCall")
            Log.printLua("calingg $connectCall")
            Log.printCallLogger("calling $response")
            if (!connectCall) {
                Log.printLua("calingggg")
                Log.logBeeQB("calling ")
                Log.printCallLogger("calling")
                callService?.qbCallStart(
                    response.call,
                    response.details.userProfile,
                    response.ticketX.autoJoinToken,
                    response.ticketX.id
                )
                connectCall = true
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Socket version of calling. It passes the profile of the other party and requires the
     * ticket's token and id to be non-null; otherwise the caught exception leaves connectCall
     * false.
     */
    fun callingSocket(
        call: com.renretro.biduilibrary.models.blindmessage.socket.callfound.Call,
        userProfile: Profiles,
        ticket: com.renretro.biduilibrary.models.blindmessage.socket.callfound.Ticket
    ) {
        try {
            Log.logBeeQB("calling $connectCall")
            Log.printLua("calingg $connectCall")
            LogKT.printCallFlow("Socket ariyor ${call.ticketId}  $ticketId")
            if (!connectCall) {
                Log.printLua("calingggg")
                Log.logBeeQB("calling ")
                Log.printCallLogger("calling")
                // The other party is the initiator unless the current user started the call
                var initiator = userProfile.initiator
                if (UserViewModel.userX?._id == initiator._id) {
                    initiator = userProfile.receiver
                }
                callService?.qbCallStart(
                    call.toCallObject(),
                    getUserProfile(initiator),
                    ticket.autoJoinToken!!,
                    ticket.id!!
                )
                connectCall = true
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Copies the socket profile field by field into the app's UserProfile used by qbCallStart.
     */
    private fun getUserProfile(profile: com.renretro.biduilibrary.models.blindmessage.socket.UserProfile): UserProfile {
        return UserProfile(
            profile._id,
            profile.nickname,
            profile.biography,
            profile.isPremium,
            profile.avatar,
            profile.level,
            profile.isActive,
            profile.totalLikeCount
        )
    }

    fun fetchTicket(
        ticket: String,
        ticketResponseListener: ResponseListener<FetchTicketResponse>
    ) {
        Log.printCallLogger("fetchTicket $ticket")
        apiRepository?.getTicket(ticket, ticketResponseListener)
    }

    /**
     * Polls about every 3000 ms until disposed: each timer emits once and repeat resubscribes. The
     * previous subscription is overwritten, not disposed, so callers stop it first, as initCall
     * does.
     */
    fun startFetcher() {
        Observable.timer(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).repeat()
            .observeOn(AndroidSchedulers.mainThread())
            .also {
                fecherGetTicketSubscription = it.subscribe {
                    LogKT.printCallFlow("Fetch Ticket get: $ticketId -- $it")
                    fetchCallTicket()
                }
            }
    }

    fun stopFetcher() {
        Log.printCallLogger("stopFetcher")
        if (fecherGetTicketSubscription != null && !fecherGetTicketSubscription!!.isDisposed) {
            fecherGetTicketSubscription!!.dispose()
        }
    }

    /**
     * Disposes any earlier timeout and arms a new one of INIT_CALL_TIMEOUT seconds, converted to
     * milliseconds. When it fires without stopTimer, the ticket is removed and everyone busy is
     * reported.
     */
    private fun startTimer() {
        Log.printCallLogger("startTimer")
        rejectCallTimeoutSubscription?.dispose()
        isStopTimer = false
        Observable.timer(
            (Constants.Pablo.INIT_CALL_TIMEOUT * 1000).toLong(),
            TimeUnit.MILLISECONDS
        ).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .also {
                rejectCallTimeoutSubscription = it.subscribe {
                    Log.printCallLogger("time is up")
                    if (!isStopTimer) {
                        removeTicket()
                        callService?.everyoneBusy()
                    }
                }
            }
    }

    internal fun stopTimer() {

        Log.printCallLogger("stopTimer")

        if (rejectCallTimeoutSubscription != null) {
            Log.printPablo("stopTimer" + rejectCallTimeoutSubscription!!.isDisposed)
            if (!rejectCallTimeoutSubscription!!.isDisposed) {
                rejectCallTimeoutSubscription!!.dispose()
            }
            // Only set when a timeout was ever started; startTimer clears it again.
            isStopTimer = true
        }
    }

    /**
     * Tears the attempt down in this order: poll, timeout, retry timers, connectCall and then the
     * socket listener. After this, no source can start a call.
     */
    private fun removeTicket() {
        Log.printCallLogger("removeTicket")
        stopFetcher()
        stopTimer()
        // Clearing disposes what was added to the composite; the fetchPabloCall request is not in
        // it, so its response is still handled.
        if (compositeDisposable.size() > 0) compositeDisposable.clear()
        connectCall = false

        if (eventCallFound != null) {
            if (eventCallFound == null || !eventCallFound!!.isDisposed) eventCallFound?.dispose()
        }
    }

    /**
     * Once a call arrives, polling and the timeout stop, but the socket listener and connectCall
     * stay as they are.
     */
    fun onCallReceive() {
        LogKT.printCallFlow("onCallReceive")
        stopFetcher()
        stopTimer()

    }

    fun finishCallClick() {
        LogKT.printCallFlow("finishCallClick")
        // Empty strings clear the token and ticket held by the CallSer before the state returns to
        // waiting.
        callService?.autoAccept("", "")
        UserObject.currentStateX = Constants.FragmentState.WAITING_CALL
        removeTicket()
    }
}
