/*
 * Connects the app to a realtime socket, Centrifuge or Scaledrone as AppConfigObj.socketType says,
 * and turns incoming JSON events into ISocketEvents callbacks or RxBus posts. connect() starts the
 * flow: Centrifuge goes straight to startAuth, while Scaledrone first opens its connection and
 * reaches startAuth from onOpen. startAuth fetches socket credentials from ApiRepository, then
 * handleCertrifuge or handleAuth subscribes to the user's channel or room. Every message from
 * either transport ends in handleEvents, which reads eventName and lets actionWithEvent dispatch
 * it. The event listener and the shared instance are both set from outside.
 */
package com.elratec.renretro.network

import android.util.Log

import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.renretro.biduilibrary.models.blindmessage.newmessage.NewMessageHasCome
import com.renretro.biduilibrary.models.blindmessage.socket.MessageFoundEvent
import com.renretro.biduilibrary.models.blindmessage.socket.callevent.CallSocketEventsResponse
import com.renretro.biduilibrary.models.blindmessage.socket.callfound.CallFoundSocketEvent
import com.renretro.biduilibrary.models.blindmessage.socket.double_.DoubleChatEvent
import com.renretro.biduilibrary.models.blindmessage.socket.friend.AddFriendEvent
import com.renretro.biduilibrary.models.blindmessage.socket.reject.RejectSocketEvent
import com.elratec.renretro.centrifugelibrary.Client
import com.elratec.renretro.centrifugelibrary.ConnectEvent
import com.elratec.renretro.centrifugelibrary.DisconnectEvent
import com.elratec.renretro.centrifugelibrary.ErrorEvent
import com.elratec.renretro.centrifugelibrary.EventListener
import com.elratec.renretro.centrifugelibrary.MessageEvent
import com.elratec.renretro.centrifugelibrary.Options
import com.elratec.renretro.centrifugelibrary.PublishEvent
import com.elratec.renretro.centrifugelibrary.SubscribeErrorEvent
import com.elratec.renretro.centrifugelibrary.SubscribeSuccessEvent
import com.elratec.renretro.centrifugelibrary.Subscription
import com.elratec.renretro.centrifugelibrary.SubscriptionEventListener
import com.elratec.renretro.model.messages.EventReadMessageSocket
import com.elratec.renretro.model.messages.EventSocketMessage
import com.elratec.renretro.model.poke.PokeSocket
import com.elratec.renretro.model.poke.QBDownStatus
import com.elratec.renretro.model.response.SocketResponse
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDPersistanceLayer
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.KeyManager
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.scaledrone.lib.AuthenticationListener
import com.scaledrone.lib.Listener
import com.scaledrone.lib.Room
import com.scaledrone.lib.RoomListener
import com.scaledrone.lib.Scaledrone

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.text.Charsets

/**
 * Same text that startAuth stores in userID when no stored user id is available.
 */
const val ERROR_STATE = "ERROR_STATE"

/**
 * iSocket receives connection outcomes (onSucces, onFail) and the Firebase token;
 * catchFriendMessage sees each new conversation message before the listener does, and by default
 * does nothing with it.
 */
class SocketServiceK(
        var iSocket: ISocket,
        apiRepositoryX: ApiRepository,
        private var catchFriendMessage: (message: Message) -> Unit = {},
        persistenceX: BIDPersistanceLayer
) : Listener {

    // Both are set once from the constructor through the register functions in init; being
    // nullable, every use goes through a safe call.
    private var apiRepository: ApiRepository? = null
    private var persistence: BIDPersistanceLayer? = null
    // Built at construction for both socket types; in Centrifuge mode startAuth still reads its
    // clientID.
    internal var scaledrone = Scaledrone(KeyManager.getInstance().socketKey)
    private var iSocketEvents: ISocketEvents? = null
    // Filled by startAuth before credentials are fetched; in Scaledrone mode it is also the room
    // name handleAuth subscribes to, and handleAuth only runs from the fetch callback, after it is
    // set.
    internal var userID = ""
    // Gson maps only eventName from a payload and ignores the other fields, so any event can be
    // parsed into it for routing.
    data class EventParent(val eventName: String)

    // Gate for handleCertrifuge: setup runs only while it holds true. Subscription success and
    // close() both set it to true.
    var isConnectedCertrifuge = AtomicBoolean(true)

    // Replaced by each handleCertrifuge call that passes the gate; close() closes whichever client
    // is current.
    var localClient: Client? = null
    init {
        registerApi(apiRepositoryX)
        registerPersistanceLayer(persistenceX)
    }

    // Reads the stored user id, gets a client id, then asks the server for socket credentials. On
    // success the Firebase token goes to iSocket first and the socket type picks the transport; a
    // null response does nothing, and a socket type other than the two known names also does
    // nothing.
    private fun startAuth() {
        userID = persistence?.storedValue("USERID") ?: "ERROR_STATE"
        Log.i("dfgdfg34534", "startAuth $userID")
        if (userID == "ERROR_STATE")
            Log.i("dfgdfg34534", "ERROR_STATE Bir hata var buralarda!")

        // "RENRETRO" is sent when reading scaledrone.clientID throws a RuntimeException.
        var clientID = "RENRETRO"
        try {
            clientID = this.getClientId()
        } catch (e: RuntimeException) {
            // keep the default client id
        }
        // Passes persistence's stored value directly rather than userID, so the ERROR_STATE
        // fallback text is not sent.
        apiRepository?.fetchSocket(
                persistence?.storedValue("USERID"),
                clientID, object : ResponseListener<SocketResponse> {
            override fun onResponseSuccess(response: SocketResponse?) {
                response?.let {
                    Log.i("dfgdfg34534", "fetchSocket")
                    iSocket.handleFirebaseToken(it.firebaseToken)
                    when (AppConfigObj.socketType) {
                        "centrifuge" -> {
                            handleCertrifuge(it.centrifugeSocketUrl, it.centrifugeToken)
                        }
                        "scaledrone" -> {
                            handleAuth(it.socketToken)
                        }
                    }
                }
            }

            override fun loading(isLoading: Boolean) {

            }

            // Loading states are dropped; a failed fetch notifies iSocket through onFail.
            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.i("dfgdfg34534", "fetchSocket failed $errorCode ${error?.localizedMessage}")
                iSocket.onFail()
            }

        })
    }

    // Builds a Centrifuge client with the server token and subscribes it to the personal channel
    // "user#" plus the stored user id, and to "presence". If connect() throws, the method returns
    // before any subscription; a subscribe failure is only printed and the other subscription is
    // still tried. Both subscriptions share one listener, so publications from either channel go
    // through handleEvents and each successful subscribe calls iSocket.onSucces.
    private fun handleCertrifuge(centrifugeSocketUrl: String, centrifugeToken: String) {
        if (!isConnectedCertrifuge.get()) {
            Log.i("sdfsfsdfsdfsdfs", "stop centrifugeSocketUrl: $centrifugeSocketUrl ")
            return
        }
        Log.i("sdfsfsdfsdfsdfs", "start centrifugeSocketUrl: $centrifugeSocketUrl ")
        // The system property "renretro.socket.url", when set, replaces the address the server sent.
        val socketUrl = System.getProperty("renretro.socket.url") ?: centrifugeSocketUrl
        // Client-level callbacks only log; the connection outcome reaches iSocket through the
        // subscription listener instead.
        val listener = object : EventListener() {
            override fun onConnect(client: Client?, event: ConnectEvent?) {
                Log.i("sdfsfsdfsdfsdfs", "onConnected ")
            }

            override fun onDisconnect(client: Client?, event: DisconnectEvent?) {
                Log.i("sdfsfsdfsdfsdfs", "disconnected ")
            }

            override fun onError(client: Client?, event: ErrorEvent?) {
                Log.i("sdfsfsdfsdfsdfs", "error ${event?.exception?.message} ")
            }


            override fun onMessage(client: Client?, event: MessageEvent?) {
                Log.i("sdfsfsdfsdfsdfs", "error $event ")

            }


        }
        val options = Options()

        localClient = Client(socketUrl, options, listener).apply {
            setToken(centrifugeToken)
        }
        try {
            localClient?.connect()
        } catch (e: Exception) {
            Log.i("sdfsfsdfsdfsdfs", "rrrrrrrrr: ${e.message}")
            e.printStackTrace()
            return
        }
        val subscriptionListener = object : SubscriptionEventListener() {
            override fun onPublish(subs: Subscription, event: PublishEvent) {
                Log.i("sdfsfsdfsdfsdfs", "Subs subs: $subs, event: $event")
                val data = event.data
                val info = event.info
                Log.i("sdfsfsdfsdfsdfs", "DATA: $data, Info: $info")
                val bytes = event.data
                // Publication data arrives as bytes; it is decoded as UTF-8 and parsed with
                // Jackson into the same JsonNode form the Scaledrone path delivers, so both
                // transports share handleEvents. A payload that is not valid JSON makes readTree
                // throw inside this callback.
                val payload = String(bytes, Charsets.UTF_8)
                Log.i("sdfsfsdfsdfsdfs", "New publication from channel " + subs.channel + ": " + payload)
                val jsonNode: JsonNode = ObjectMapper().readTree(payload)
                handleEvents(jsonNode)
            }

            override fun onSubscribeSuccess(sub: Subscription?, event: SubscribeSuccessEvent?) {
                isConnectedCertrifuge.set(true)
                iSocket.onSucces()
            }

            // Only the base behaviour runs; a failed subscription does not notify iSocket.
            override fun onSubscribeError(sub: Subscription?, event: SubscribeErrorEvent?) {
                super.onSubscribeError(sub, event)
            }
        }
        val sub = localClient?.newSubscription("user#" + persistence?.storedUserId(), subscriptionListener)
        try {
            sub?.subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val subPresence = localClient?.newSubscription("presence", subscriptionListener)

        try {
            subPresence?.subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    // Authenticates Scaledrone with the server's socket token, then subscribes to the room named
    // by userID. Opening the room reports success to iSocket; open and authentication failures are
    // only logged. The data of each room message is passed to handleEvents.
    private fun handleAuth(authToken: String) {
        Log.i("dfgdfg34534", "handleAuth")

        scaledrone.authenticate(authToken, object : AuthenticationListener {
            override fun onAuthentication() {
                Log.i("dfgdfg34534", "authenticate")
                scaledrone.subscribe(userID, object : RoomListener {
                    override fun onOpen(room: Room?) {
                        Log.i("dfgdfg34534", "ROOM onOpen")
                        iSocket.onSucces()
                    }

                    override fun onOpenFailure(room: Room?, ex: Exception?) {
                        Log.i("dfgdfg34534", "ROOM onOpenFailure ${ex?.localizedMessage}")
                    }

                    override fun onMessage(room: Room?, message: com.scaledrone.lib.Message?) {
                        Log.i("dfgdfg34534", "ROOM onMessage ${message?.data.toString()}")
                        message?.let { handleEvents(it.data) }
                    }
                })
            }

            override fun onAuthenticationFailure(ex: Exception?) {
                Log.i("dfgdfg34534", "onAuthenticationFailure ${ex?.localizedMessage}")
            }
        })
    }

    // Events are routed in two passes: Gson reads eventName from the JSON text into EventParent,
    // then actionWithEvent parses the same text again into the type that event needs. Example:
    // {'eventName':'sendGold'} yields EventParent('sendGold') and ends in showCoinAnimation.
    internal fun handleEvents(data: JsonNode) {
        val parent = Gson().fromJson(data.toString(), EventParent::class.java)
        actionWithEvent(parent, data)
    }

    // Calls on iSocketEvents do nothing until registerSocketAction has set a listener, while RxBus
    // posts and catchFriendMessage run regardless. Names not listed fall to the else branch and
    // are only logged.
    private fun actionWithEvent(event: EventParent, data: JsonNode) {
        val gson = Gson()
        Log.i("qbStatusResult", "From Socket: eventName -> ${event.eventName} event data -> ${data}")
        Log.i("dfgdfg34534", "EventName: ${event.eventName} \n")
        Log.i("sdfsd23232323", "SocketService: ${event.eventName} ${event.eventName} ${data}")



        when(event.eventName){
            "friendshipRequest" -> {
                Log.i("sdfsdfsf", "actionWithEvent: $data ${event.eventName}")
                iSocketEvents?.showFriendRequest()
            }
            "newNotification" -> {
                RxBus.publish(RxEvent.EventNotificationActions("newNotification"))
            }

            "heartCall" ->
                iSocketEvents?.showHeartAnimation()

            "doubleCall" -> {
                iSocketEvents?.addDoubleTime()
            }
            "newBlindChatMessage" -> {
                val message = RxEvent.EventMessage(
                        gson.fromJson(data.toString(), NewMessageHasCome::class.java).eventData.message
                )
                iSocketEvents?.newBlindMessageCame(message)
            }
            "newLogin" ->
                iSocketEvents?.newLogin()

            "callFound" -> {
                iSocketEvents?.callFound(gson.fromJson(data.toString(), CallFoundSocketEvent::class.java))
            }
            "rejectCallrejectCall", "rejectCall", "callEvent_audioOff", "callEvent_audioOn", "callEvent_videoOff", "callEvent_videoOn" -> {
                if(event.eventName == "rejectCall") {
                    if(AppConfigObj.isRejectCallAnotherActive()) {
                        val tempEvent = gson.fromJson(data.toString(), CallSocketEventsResponse::class.java)
                        RxBus.publish(RxEvent.EventRejectActions("rejectCallrejectCall", tempEvent.eventData))
                    }
                } else {
                    val tempEvent = gson.fromJson(data.toString(), CallSocketEventsResponse::class.java)
                    if(event.eventName == "rejectCallrejectCall") {
                        RxBus.publish(RxEvent.EventRejectActions(event.eventName, tempEvent.eventData))
                    } else {
                        RxBus.publish(RxEvent.EventVideoCallActions(event.eventName, tempEvent.eventData))
                    }
                }
            }
            "chatFound" -> {
                val eventSocketVal = gson.fromJson(data.toString(), MessageFoundEvent::class.java)
                com.elratec.renretro.utils.Log.printBlindMessage(eventSocketVal.eventData.toString())
                iSocketEvents?.chatFound(eventSocketVal)
            }
            "doubleChat" -> { iSocketEvents?.chatExtend(gson.fromJson(data.toString(), DoubleChatEvent::class.java)) }
            "chatFriendshipRequest" -> { iSocketEvents?.chatAddFriend(gson.fromJson(data.toString(), AddFriendEvent::class.java)) }
            "rejectChat" -> { iSocketEvents?.chatReject(gson.fromJson(data.toString(), RejectSocketEvent::class.java)) }
            "sendGold" -> { iSocketEvents?.showCoinAnimation() }
            "newConversationMessage" -> {
                // The message goes to catchFriendMessage before newMessageCame, and is passed on
                // even when no ISocketEvents listener is registered.
                val eventSocketVal = Gson().fromJson(data.toString(), EventSocketMessage::class.java)
                val event = RxEvent.EventMessage(eventSocketVal.eventData.message)
                catchFriendMessage.invoke(event.messageId)
                iSocketEvents?.newMessageCame(event)
            }
            "conversationMessageRead" -> {
                val response = gson.fromJson(data.toString(), EventReadMessageSocket::class.java)
                // Only the conversation id and the message id are kept from the read receipt.
                val event = RxEvent.EventReadMessage(response.eventData.conversation.id, response.eventData.message.id)
                iSocketEvents?.newReadMessageCame(event)
            }
            "newPoke" -> {
                iSocketEvents?.showPoke(gson.fromJson(data.toString(), PokeSocket::class.java))
            }
            "conversationMediaUnlocked" -> {
                // Only logged, as is conversationExtended below; no listener call or bus post
                // follows.
                com.elratec.renretro.utils.Log.printSocket("ConversationMediaUnlocked")
            }
            "conversationExtended" -> {
                com.elratec.renretro.utils.Log.printSocket("ConversationExtended")
            }
            "friendListChanged" -> {
                iSocketEvents?.friendListChange()
            }
            "QBStatus" -> {
                iSocketEvents?.checkQBStatus(gson.fromJson(data.toString(), QBDownStatus::class.java))
            }

            else -> Log.i("dfgdfg34534", "Events $data")
        }


    }

    private fun getClientId(): String {
        return scaledrone.clientID
    }

    // Starts the transport named by AppConfigObj.socketType; any other value leaves it
    // unconnected. For Scaledrone this object is the connection listener, so onOpen continues into
    // startAuth.
    fun connect() {
        when (AppConfigObj.socketType) {
            "centrifuge" -> {
                startAuth()

            }
            "scaledrone" -> scaledrone.connect(this)
        }
    }


    // Closes only the transport named by the current socket type. For Centrifuge the flag is set
    // to true before close(0), so a later connect() passes the handleCertrifuge gate; an error
    // while closing is only logged.
    fun close() {
        Log.i("dfgdfg34534", "CLOSED")
        when (AppConfigObj.socketType) {
            "scaledrone" -> scaledrone.close()
            "centrifuge" -> {
                isConnectedCertrifuge.set(true)
                try {
                    localClient?.close(0)
                } catch (e: Exception) {
                    Log.i("ddfgdfdgf", "close: ")
                }

            }
        }
    }

    // Scaledrone path: credentials are fetched only after the connection opens, so authenticate
    // runs on an open connection.
    override fun onOpen() {
        Log.i("dfgdfg34534", "open")
        startAuth()
    }

    // This callback reports the error and notifies iSocket.
    override fun onFailure(ex: Exception?) {
        BIDReporter.reportSocket(ex?.localizedMessage.toString())
        Log.i("dfgdfg34534", "onFailure ${ex?.localizedMessage}")
        iSocket.onFail()
    }

    // Open failure and close are only logged; unlike onFailure, iSocket is not told.
    override fun onOpenFailure(ex: Exception?) {
        Log.i("dfgdfg34534", "onOpenFailure")
    }

    override fun onClosed(reason: String?) {
        Log.i("dfgdfg34534", "onClosed")
    }

    /**
     * Gerekli assigngmentler
     */
    private fun registerApi(apiRepository: ApiRepository) {
        this.apiRepository = apiRepository
    }

    private fun registerPersistanceLayer(persistence: BIDPersistanceLayer) {
        this.persistence = persistence
    }

    // Replaces any earlier listener, so only one ISocketEvents receives events at a time.
    fun registerSocketAction(iSocketEvents: ISocketEvents) {
        this.iSocketEvents = iSocketEvents
    }

    companion object {

        /**
         * ilk kere buradan init edip referansini alicaz.
         */
        private var INSTANCE: SocketServiceK? = null

        /**
         * Returns null until setInstance has stored an instance; setInstance replaces any previous
         * one.
         */
        fun getInstance(): SocketServiceK? {
            return INSTANCE
        }

        fun setInstance(socketService: SocketServiceK) {
            INSTANCE = socketService
        }
    }
}
