/*
 * Runs the blind-chat matching flow against the api and reports each step to one registered
 * MessageLogicListener. initTicket requests a ticket, and handleInitResponse branches on its
 * status: it stores the ticket id and accept delay, schedules a timed retry, or shows the matched
 * profile. startFetcher then polls getTicket once a second, and socket events come in through
 * messageFound. Each stored match (socket event, found init ticket, opened conversation) waits
 * until getChat publishes it through LiveData. registerApi, registerListener and registerUserId
 * should run first: with no api every request is skipped silently, and with an empty user id a
 * found init ticket is ignored.
 */
package com.elratec.renretro.utils

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretro.biduilibrary.models.blindmessage.MessageGetTicket
import com.renretro.biduilibrary.models.blindmessage.MessageTicket
import com.renretro.biduilibrary.models.blindmessage.chats.BlindConversation
import com.renretro.biduilibrary.models.blindmessage.socket.MessageFoundEvent
import com.renretro.biduilibrary.models.blindmessage.socket.Profiles
import com.renretro.biduilibrary.models.blindmessage.socket.UserProfile
import com.renretro.biduilibrary.models.blindmessage.socket.otherSide
import com.elratec.renretro.fragment.message.messagedetail.SingleLiveEvent
import com.elratec.renretro.model.pablo.RemoveTicket
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.orhanobut.bee.BeeLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object BlindMessageManager {
    /**
     * Server stage and status strings; FOUND, CREATED and FAILED are compared with result.status,
     * and the others with a stage field.
     */
    const val FAILED = "FAILED"
    const val RETRY_WITH_TIMEOUT = "RETRY_WITH_TIMEOUT"
    const val GO_TO_CHAT = "GO_TO_CHAT"
    const val TICKET_CREATED = "TICKET_CREATED"
    const val GO_TO_PRECHAT = "GO_TO_PRECHAT"
    const val FOUND = "FOUND"
    const val CREATED = "CREATED"
    const val TICKET_MISSING = "TICKET_MISSING"

    /**
     * Null until registerApi; every request goes through a safe call, so before registration
     * nothing is sent and no callback fires.
     */
    private var api: ApiRepository? = null

    private var listener: MessageLogicListener? = null

    /**
     * Set to true by stopFetcher and to false by startFetcher; the polling loop itself ends only
     * when the stored disposable is disposed.
     */
    var fetcherStop = false
    var fetchTickCount = 0
    var contDownTimer: CountDownTimer? = null
    private var fecherGetTicketSubscription: Disposable? = null
    /**
     * Counts the timed retries; once it reaches three, the next init response is not processed and
     * the search is abandoned instead.
     */
    private var retyTicketCount = 0

    /**
     * The three pending match sources are each consumed and cleared by getChat.
     */
    private var socketFound: MessageFoundEvent? = null

    private var openMessage : BlindConversation? = null


    private var initFound: MessageTicket? = null


    /**
     * Holds an empty string until a CREATED response arrives; the polling loop sends whatever
     * value it holds at each tick.
     */
    private var ticketID = ""
    /**
     * Replaced by the server value on a CREATED response.
     */
    var chatAcceptDelay: Long = 5000
    private var userID = ""
    private var conversationId = ""

    /**
     * Both are filled only by getChat: the first with the conversation id, the second with the
     * other side's profile.
     */
    private val blindSocketConversationLiveData = MutableLiveData<String>()
    private val mutableUserProfileLiveData = MutableLiveData<UserProfile>()

    fun getMessagFoundLiveData(): LiveData<String> = blindSocketConversationLiveData

    fun getUserProfileLiveData(): LiveData<UserProfile> = mutableUserProfileLiveData

    /**
     * Fires once per initTicket failure; observers get it through listenActiveChatListener.
     */
    private val activeChatLiveData = SingleLiveEvent<ErrorBlindChat>()

    /**
     * A null success body is ignored; a failure posts the HTTP-style code with the fixed
     * "active_chat_max" message.
     */
    fun initTicket() {
        api?.initBlindMessage(object : ResponseListener<MessageTicket> {
            override fun onResponseSuccess(data: MessageTicket?) {
                if (data != null) {
                    BeeLog.i("INITMESSAGE", data.result.__filter__.toString())
                    handleInitResponse(data)
                }
            }

            override fun onResponseFailed(code: Int, error: Throwable?) {
                activeChatLiveData.value = ErrorBlindChat(code,"active_chat_max")
            }

            override fun loading(loading: Boolean) {

            }
        })
    }

    private fun handleInitResponse(messageTicket: MessageTicket) {
        printMessageLogic(messageTicket.toString())
        // Example: after three timed retries the count is 3, so the next response removes the
        // ticket, sends the listener back and resets the count to 0.
        if (retyTicketCount == 3){
            retyTicketCount = 0
            removeTicket()
            listener?.back()
        }else {

            when (messageTicket.result.status) {
                FOUND -> {
                    foundInitChat(messageTicket)
                }
                CREATED -> {
                    ticketID = messageTicket.result.ticketId
                    (messageTicket.result.chatAcceptDelay).let { chatAcceptDelay = it.toLong() }
                }
                FAILED -> {
                    // Only the RETRY_WITH_TIMEOUT stage schedules anything; any other FAILED stage
                    // leaves the flow where it is.
                    when (messageTicket.result.stage) {
                        RETRY_WITH_TIMEOUT -> {
                            // The timer is stored so that removeTicket can cancel a pending retry.
                            contDownTimer = UtilK.getCountDown(
                                messageTicket.result.timeout,
                                object : UtilK.CountDownListener {
                                    override fun onTick(leftMillisecond: Long) {

                                    }

                                    override fun onFinish() {
                                        // The count rises only when the timer finishes, so a
                                        // cancelled timer adds no retry.
                                        initTicket()
                                        retyTicketCount += 1
                                    }
                                })
                            contDownTimer?.start()

                        }
                    }

                }
            }
        }
    }

    /**
     * Does nothing without a registered user id, because the other side is picked from the pair by
     * that id; polling is stopped before the stage is checked.
     */
    private fun foundInitChat(messageTicket: MessageTicket) {
        if(userID != ""){
            printMessageLogic("foundInitChat")
            stopFetcher()
            when (messageTicket.result.stage) {
                TICKET_CREATED -> {
                    printMessageLogic("Fetch Again")
                }
                GO_TO_CHAT, GO_TO_PRECHAT -> {
                    printMessageLogic("PreChat & Chat")
                    // Kept even when no listener is registered, so a later getChat can still
                    // publish this match.
                    initFound = messageTicket
                    val profiles = Profiles(
                        messageTicket.result.blindConversation.initiator,
                        messageTicket.result.blindConversation.receiver
                    )

                    printMessageLogic(profiles.toString())
                    val otherSideProfile = otherSide(profiles, userID)
                    Log.i("sdfsdsdfsdfsd", "foundInitChat: "+otherSideProfile?.level?.name)
                    printMessageLogic(otherSideProfile.toString())
                    // This local shadows the field, so showProfile gets this response's delay and
                    // not the stored one.
                    val chatAcceptDelay = messageTicket.result.chatAcceptDelay

                    printBlindMessage("BlindMessage: "+messageTicket.result.blindConversation._id)

                    if (listener != null) {
                        printMessageLogic("listener != null")

                        listener?.showProfile(
                            otherSideProfile,
                            chatAcceptDelay,
                            messageTicket.result.blindConversation._id,
                            ticket = messageTicket.result.ticket.id
                        )

                    }
                }
            }
        }else{
            printMessageLogic("User not found")
        }

    }

    /**
     * Failures are ignored; with polling running, the next tick simply asks again.
     */
    fun getTicket( ticketId: String) {
        api?.getBlindMessage(ticketId, object : ResponseListener<MessageGetTicket> {
            override fun onResponseSuccess(data: MessageGetTicket?) {
                if (data != null) {
                    handleGetMessage(data)
                }
            }

            override fun onResponseFailed(code: Int, error: Throwable?) {
            }

            override fun loading(loading: Boolean) {

            }
        })
    }

    private fun handleGetMessage(messageGetTicket: MessageGetTicket) {

        printMessageLogic(messageGetTicket.toString())
        // Unlike the init and socket paths, GO_TO_PRECHAT here sends an empty conversation id and
        // ticket, and the delay is narrowed to Int.
        when (messageGetTicket.details.stage) {
            GO_TO_CHAT -> {
                listener?.goToChat()
            }
            TICKET_CREATED -> {
                printMessageLogic("Fetch Again")
            }
            GO_TO_PRECHAT -> {
                val profile = messageGetTicket.details.matchedWith
                val chatAcceptDelay = messageGetTicket.chatAcceptDelay
                listener?.showProfile(profile, chatAcceptDelay.toInt(), "", "")

            }
        }
    }

    /**
     * Polls the ticket every second until stopFetcher, a found init ticket or the tick limit ends
     * the loop.
     */
    fun startFetcher() {
        fetcherStop = false
        printMessageLogic("fetching $fetchTickCount")
        // The timer waits on the io scheduler and results are observed on the main thread, so
        // listener and LiveData calls run there; repeat resubscribes after each one-shot timer.
        Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).repeat().subscribe(object : BIDObserver<Long>(){
                override fun onSubscribe(d: Disposable) {
                    // This is the disposable of the whole repeated chain, so disposing it ends all
                    // further ticks.
                    fecherGetTicketSubscription = d
                }

                override fun onNext(t: Long) {
                    printMessageLogic(" Observer: fecherGetTicket:$ticketID")
                    getTicket(ticketID)
                    // The first run stops on the seventh tick, about seven seconds in. The reset
                    // is followed by fetchTickCount++, so fetchTickCount restarts at 1, and a later
                    // run stops after six ticks. fetchTickCount is not reset when a stop comes
                    // from elsewhere.
                    if (fetchTickCount == 6) {

                        stopFetcher()
                        removeTicket()
                        listener?.back()
                        fetchTickCount=0
                    }
                    fetchTickCount++
                }

                // An error ends the stream, so polling stops here without a removeTicket or back
                // call.
                override fun onError(e: Throwable) {
                    printMessageLogic(" Observer: fecherGetTicket:$ticketID -> ${e.localizedMessage}")
                }

            })
    }


    /**
     * Publishes each pending source in turn: socket event, then init ticket, then opened
     * conversation. If more than one is set, the later values overwrite the earlier ones, and
     * since each is cleared, a second call publishes nothing.
     */
    fun getChat() {
            if (socketFound != null) {
                val profile = otherSide(socketFound!!.eventData.profiles,userID)
                mutableUserProfileLiveData.value = profile

                blindSocketConversationLiveData.value =
                    socketFound!!.eventData.blindConversation._id
                socketFound = null
            }

        if (initFound != null) {

            val profile = otherSide(Profiles(initFound!!.result.blindConversation.initiator,initFound!!.result.blindConversation.receiver),userID)
            mutableUserProfileLiveData.value = profile

            blindSocketConversationLiveData.value =
                initFound!!.result.blindConversation._id
            initFound = null
        }
        if (openMessage != null) {
            val profile = otherSide(Profiles(openMessage!!.initiator,openMessage!!.receiver),userID)
            mutableUserProfileLiveData.value = profile

            blindSocketConversationLiveData.value =
                openMessage!!._id
            openMessage = null
        }
    }

    fun stopFetcher() {
        fetcherStop = true
        fecherGetTicketSubscription?.dispose()
    }

    /**
     * Cancels any pending retry timer before asking the server to drop the ticket; the response is
     * only logged.
     */
    fun removeTicket() {
        contDownTimer?.cancel()
        api?.removeBlindTicket(object :ResponseListener<RemoveTicket>{
            override fun onResponseSuccess(data: RemoveTicket?) {
                printMessageLogic("All Tickets gone")
            }

            override fun onResponseFailed(code: Int, error: Throwable?) {

            }

            override fun loading(loading: Boolean) {

            }
        })

    }

    /**
     * Records the conversation id for every stage. For chat stages it stores the event for getChat
     * and shows the profile with a fixed 2000 delay instead of a server value.
     */
    fun messageFound(found: MessageFoundEvent) {

        printMessageLogic("Socket Message Found: " + found.eventData.stage)


        conversationId = found.eventData.blindConversation._id
        when (found.eventData.stage) {
            TICKET_CREATED -> {
                printMessageLogic("Fetch Again")
            }
            GO_TO_CHAT, GO_TO_PRECHAT -> {
                printMessageLogic("Socket Message PreChat & Chat")

                val profile = otherSide(found.eventData.profiles,userID)
                // Stored before the listener check, so the match survives even with no listener
                // registered.
                socketFound = found
                printMessageLogic("Socket Message PreChat & Chat & "+ profile.nickname +" "+listener)

                if (listener == null) {
                    printMessageLogic("Listener null ")
                }

                listener?.let {
                    printMessageLogic("Listener != null ")

                    printBlindMessage("BLIND SOCKET "+found.eventData.blindConversation._id)
                    listener?.showProfile(
                        profile,
                        2000,
                        found.eventData.blindConversation._id,
                        ticket = found.eventData.ticket.id
                    )
                }


            }
        }
    }

    interface BlindMessageInitListener {
        fun goToConnecting()
        fun showErrors(errorCode: Int)
    }

    /**
     * Callbacks run by the manager: back when a search is abandoned, goToChat on GO_TO_CHAT from
     * polling, and showProfile with the other side, accept delay, conversation id and ticket id.
     */
    interface MessageLogicListener {
        fun back()
        fun goToChat()
        fun showProfile(
            userProfile: UserProfile,
            chatAcceptDelay: Int,
            conversationId: String,
            ticket: String
        )
    }

    /**
     * Carries the failure code from initTicket and a fixed message key.
     */
    data class ErrorBlindChat(
        val code: Int,
        val message:String
    )

    fun listenActiveChatListener () : SingleLiveEvent<ErrorBlindChat>{
        return activeChatLiveData
    }

    fun registerApi(api: ApiRepository) {
        this.api = api
    }

    /**
     * Only one listener is held; registering replaces the previous one.
     */
    fun registerListener(listener: MessageLogicListener) {
        this.listener = listener
    }

    /**
     * Clears the listener only when it is still the given one, so a newer registration stays.
     */
    fun unregisterListener(listener: MessageLogicListener) {
        if (this.listener === listener) this.listener = null
    }

    /**
     * Needed before matches can be resolved, since both foundInitChat and the other-side lookups
     * use it.
     */
    fun registerUserId(userId: String) {
        this.userID = userId
    }

    /**
     * Queues a conversation for the next getChat call.
     */
    fun setConversation(blindConversation: BlindConversation) {
        this.openMessage = blindConversation
    }
}
