/*
 * Runs one outgoing call-matching attempt against a ticket API and reports each step to a CallSer.
 * initCall starts a reject timeout and requests a ticket, and initCallHandler routes the result by
 * status. A CREATED ticket starts a one-second poll; fetchCallHandler reads each fetched stage
 * until it either hands auto-join data to CallSer or starts the call through calling. A FAILED
 * result with RETRY_WITH_TIMEOUT schedules a fresh initCall. The class keeps ticketId,
 * autoJoinToken, several flags and three Disposables; removeTicket disposes all three and asks the
 * server to drop the ticket, and finishCallClick is the user's exit path.
 */
package com.lorlalor.renretro.utils.pablo

import android.content.Context

import com.lorlalor.renretro.model.pablo.FetchTicketResponse
import com.lorlalor.renretro.model.pablo.RemoveTicket
import com.lorlalor.renretro.model.pablo.Ticket
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.voip.QBCallManagerKt

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * CREATED, FAILED and FOUND are compared with the ticket status in initCallHandler; the other four
 * constants are stage values compared in initCallHandler or fetchCallHandler.
 */
const val CREATED = "CREATED"
const val FAILED = "FAILED"
const val FOUND = "FOUND"
const val INITIATE_CALL_IMMEDIATELY = "INITIATE_CALL_IMMEDIATELY"
const val RETRY_WITH_TIMEOUT = "RETRY_WITH_TIMEOUT"
const val TICKET_CREATED = "TICKET_CREATED"
const val WAIT_FOR_AUTO_CALL = "WAIT_FOR_AUTO_CALL"

class LuaCallService(
    apiRepository : ApiRepository,
    context : Context,
    callService: CallSer
) {

    /**
     * Every use goes through a safe call, so a null repository, context or service turns that step
     * into a no-op rather than a crash.
     */
    var apiRepository: ApiRepository? = apiRepository
    var context: Context? = context
    var callService: CallSer? = callService

    /**
     * Created by startFetcher and disposed by stopFetcher; the reference is kept after disposal.
     */
    private var fecherGetTicketSubscription
            : Disposable? = null
    /**
     * Pending reject timeout from startTimer, cancelled by stopTimer.
     */
    private var rejectCallTimeoutSubscription
            : Disposable? = null
    /**
     * Delay scheduled on FAILED with RETRY_WITH_TIMEOUT; removeTicket disposes it so a torn-down
     * attempt does not restart itself.
     */
    private var retryCallSubscription: Disposable? = null

    /**
     * fetchCallTicket skips the request while this is null or empty, so polling does nothing until
     * a CREATED result or auto-call data has set it.
     */
    var ticketId: String? = ""
    /**
     * Read by the timeout callback so that it does nothing once stopTimer has run.
     */
    private var isStopTimer = false
    private var isStopCall = false
    /**
     * Lets qbCallStart run at most once per attempt; initCall and removeTicket reset it.
     */
    private var connectCall = false
    private var isCallConnect = false

    private var autoJoinToken = ""
    /**
     * Set by finishCallClick and cleared by initCall; a pending retry checks it before starting
     * again.
     */
    var isClickFinishButton = false
    /**
     * The timer starts before the request, so a request that never resolves still ends in
     * everyoneBusy. stopFetcher first clears any poll left over from an earlier attempt.
     */
    fun initCall() {
        Log.printCallLogger("initCall")
        connectCall = false
        isClickFinishButton  =false
        startTimer()
        stopFetcher()
        callService?.changeViewState(Constants.FragmentState.OUTGOING)
        apiRepository?.fetchPabloCall(object : ResponseListener<Ticket> {
            override fun loading(isLoading: Boolean) {
            }

            override fun onResponseSuccess(response: Ticket?) {
               // A null ticket is ignored, which leaves only the reject timeout to end the
               // attempt.
               if (response!=null) {
                   Log.printCallLogger("fetchCall ${response.result}")

                 initCallHandler(response)
               }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.printCallLogger("fetchCall Error ${error?.localizedMessage}")
                // On a failed request the user is told everyone is busy, and removeTicket disposes
                // the same fetcher and timer again along with the retry delay.
                callService?.everyoneBusy()
                stopFetcher()
                stopTimer()
                removeTicket()
            }
        })
    }

    private fun initCallHandler(response: Ticket) {
        Log.printCallLogger("initCallHandler")
        when (response.result.status) {
            CREATED -> {
                Log.printCallLogger("initCallHandler CREATED")
                callService?.callInit(response.toString())
                /// need to initiate start fetching ticket
                ticketId = response.result.ticketId
                startFetcher()
            }
            FOUND -> {
                Log.printCallLogger("initCallHandler FOUND ")
                // FOUND means a match already exists. Only the WAIT_FOR_AUTO_CALL stage acts: it
                // stores the ticketMini token and id and passes them to autoAccept, while other
                // stages fall through silently.
                setCallConnect(true, "fetcher WaitForCall")
                when (response.result.stage) {
                    WAIT_FOR_AUTO_CALL -> {
                        Log.printCallLogger("initCallHandler FOUND WAIT_FOR_AUTO_CALL")
                        callService?.waitCall(response.result.profiles)
                        val autoJoinToken = response.result.ticketMini.autoJoinToken
                        val ticketId = response.result.ticketMini.id
                        this.autoJoinToken = autoJoinToken
                        this.ticketId = ticketId
                        callService?.autoAccept(autoJoinToken,ticketId)
                    }
                }
            }
            FAILED -> {
                Log.printCallLogger("initCallHandler FAILED")
                when (response.result.stage) {
                    RETRY_WITH_TIMEOUT -> {
                        Log.printCallLogger("initCallHandler FAILED RETRY_WITH_TIMEOUT")
                        // this case make retry
                 stopFetcher()
                 stopTimer()
                 retryCallSubscription = Observable.timer(
                     response.result.timeout!!.toLong(),
                     TimeUnit.MILLISECONDS
                 )
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (!isClickFinishButton) initCall()

                        }) {
                            Log.v("PABLOX", "errors init call")
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Called on every fetcher tick. A failed fetch only logs, so polling carries on until
     * something stops it.
     */
    private fun fetchCallTicket() {

            val ticketId = this.ticketId
            if (ticketId != null && ticketId.isNotEmpty()) {
                fetchTicket(ticketId, object : ResponseListener<FetchTicketResponse> {
                    override fun loading(isLoading: Boolean) {
                    }

                    override fun onResponseSuccess(response: FetchTicketResponse?) {

                        if (response != null) {
                            Log.printCallLogger("fetchCallTicket $response")
                            fetchCallHandler(response)
                        }
                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                        Log.printCallLogger("fetchCallTicket onResponseFailed ${error?.localizedMessage}")
                    }
                })
            }
        }

    /**
     * Stages other than the three named ones, and TICKET_CREATED itself, leave the poll running.
     */
    private fun fetchCallHandler(response: FetchTicketResponse) {
            when (response.details.stage) {
                WAIT_FOR_AUTO_CALL -> {
                    Log.printCallLogger("fetchCallHandler WAIT_FOR_AUTO_CALL $response")
                    // handle wait for autoJoinToken
                    setCallConnect(true, "fetchCallTicket, WAIT_FOR_AUTO_CALL")
                    val autoJoinToken = response.ticketX.autoJoinToken
                    val ticketId = response.ticketX.id
                    this.autoJoinToken = autoJoinToken
                    this.ticketId = ticketId
                    callService?.autoAccept(autoJoinToken, ticketId)
                    callService?.waitCall()
                }
                INITIATE_CALL_IMMEDIATELY -> {
                    Log.printCallLogger("fetchCallHandler INITIATE_CALL_IMMEDIATELY $response")
                    // The timer and fetcher stop before calling so that neither a later poll tick
                    // nor the timeout can tear down the call being placed.
                    stopTimer()
                    stopFetcher()
                    Log.printPablo("res: $response")
                    calling(response)
                }
                TICKET_CREATED -> {
                    Log.printCallLogger("fetchCallHandler TICKET_CREATED $response")
                }
                else -> {

                }
            }

    }

    /**
     * Public, so it can also be called from outside. If qbCallStart throws, connectCall is never
     * set to true, and the ticket is removed and everyone-busy shown.
     */
    fun calling(response: FetchTicketResponse) {
        try {
            Log.printLua("calingg ${connectCall}")
            Log.printCallLogger("calling $response")
            if (!connectCall) {
                Log.printLua("calingggg")
                Log.printCallLogger("calling")
                callService?.qbCallStart(
                    response.call,
                    response.details.userProfile,
                    response.ticketX.autoJoinToken,
                    response.ticketX.id,
                )
                connectCall = true
            }
        } catch (e: Exception) {
            Log.printCallLogger("calling Error ${e.localizedMessage}")
            removeTicket()
            callService?.everyoneBusy()
        }
    }

    fun fetchTicket(ticket: String, ticketResponseListener: ResponseListener<FetchTicketResponse>) {
        Log.printCallLogger("fetchTicket $ticket")
        apiRepository?.getTicket(ticket, ticketResponseListener)
    }

    fun setCallConnect(callConnect: Boolean, location: String) {
        Log.printCallLogger("setCallConnect $callConnect")
        isCallConnect= callConnect
    }

    fun startFetcher() {
        // The one-second timer is repeated, so fetchCallTicket runs on the main thread about once
        // per second until the subscription is disposed.
        fecherGetTicketSubscription = Observable.timer(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .repeat()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.printCallLogger("Fetch Ticket")
                Log.printPablo("Observer: fecherGetTicket:$ticketId")
                Log.printPabloX("Observer: fecherGetTicket:$ticketId")
                fetchCallTicket()
            }
    }

    fun stopFetcher() {
        Log.printCallLogger("stopFetcher")
        // Disposes only a live subscription, so calling it twice or before startFetcher is
        // harmless.
        if (fecherGetTicketSubscription != null && !fecherGetTicketSubscription?.isDisposed!!) {
            fecherGetTicketSubscription?.dispose()
        }
    }
    private fun startTimer() {
        Log.printCallLogger("startTimer")
        isStopTimer =  false
        // INIT_CALL_TIMEOUT is in seconds and is converted to milliseconds. For example, a value
        // of 30 gives 30000 ms before removeTicket and everyoneBusy run.
        rejectCallTimeoutSubscription = Observable.timer(
            (Constants.Pablo.INIT_CALL_TIMEOUT * 1000).toLong(),
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!isStopTimer) {
                    removeTicket()
                    callService?.everyoneBusy()
                }
            }
    }

    internal fun stopTimer() {
        Log.printCallLogger("stopTimer")
        // isStopTimer is set only when a timer has ever been started.
        if (rejectCallTimeoutSubscription != null ) {
            Log.printPablo("stopTimer" +rejectCallTimeoutSubscription?.isDisposed)
            if (!rejectCallTimeoutSubscription?.isDisposed!!)
                rejectCallTimeoutSubscription?.dispose()
            isStopTimer = true
        }
    }

    /**
     * All three subscriptions are disposed before the network request, so no retry, poll or
     * timeout fires afterwards. The view returns to WAITING_CALL only when the server confirms the
     * removal.
     */
    private fun removeTicket() {
        Log.printCallLogger("removeTicket")
        stopFetcher()
        stopTimer()
        retryCallSubscription?.dispose()
        connectCall = false

        apiRepository?.removeTicket(object: ResponseListener<RemoveTicket> {
            override fun onResponseSuccess(response: RemoveTicket){
                callService?.changeViewState(Constants.FragmentState.WAITING_CALL)
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable) {
            }

            override fun loading(isLoading: Boolean) {
            }
        })
    }


    /**
     * Once a call arrives, the poll and timeout stop but the ticket is kept.
     */
    fun onCallReceive() {
        Log.printCallLogger("onCallReceive")
        stopFetcher()
        stopTimer()
    }

    fun finishCallClick(qbCallManager: QBCallManagerKt?) {
        Log.printCallLogger("finishCallClick")
        // This is set first so that a retry already scheduled will not call initCall again.
        isClickFinishButton = true

        qbCallManager?.timer?.cancel()
        // reset the auto-join data before the call connects
        callService?.autoAccept("","")
        UserObject.setCurrentStateX(Constants.FragmentState.WAITING_CALL)
        setCallConnect(false,"finishCallClick")

        // The call manager is rejected, its outgoing timer stopped and the call hung up before the
        // ticket is removed on the server.
        qbCallManager?.rejectCall()
        qbCallManager?.stopOutgoingCallTimer()
        qbCallManager?.hangUpCall()

        // removeTicket
        removeTicket()
    }
}
