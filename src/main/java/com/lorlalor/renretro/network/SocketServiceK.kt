/*
 * Connects to a Scaledrone socket, authenticates the stored user and turns incoming room messages
 * into ISocketEvents calls. Calling connect() starts the chain: the library's onOpen runs
 * startAuth, which fetches tokens from ApiRepository, then passes the Firebase token to iSocket
 * and the socket token to handleAuth. After authentication the service subscribes to a room named
 * after the user ID, and each message there is dispatched by its eventName. There are two
 * listeners: iSocket, given at construction, hears setup success and failure, while iSocketEvents,
 * set later through registerSocketAction, hears the parsed events.
 */
package com.lorlalor.renretro.network

import com.lorlalor.renretro.model.messages.EventReadMessageSocket
import com.lorlalor.renretro.model.messages.EventSocketMessage
import com.lorlalor.renretro.model.poke.PokeSocket
import com.lorlalor.renretro.model.response.SocketResponse
import com.lorlalor.renretro.utils.BIDPersistanceLayer
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.KeyManager
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RxEvent
import com.fasterxml.jackson.databind.JsonNode
import com.google.gson.Gson
import com.scaledrone.lib.AuthenticationListener
import com.scaledrone.lib.Listener
import com.scaledrone.lib.Message
import com.scaledrone.lib.Room
import com.scaledrone.lib.RoomListener
import com.scaledrone.lib.Scaledrone

class SocketServiceK(iSocket: ISocket, apiRepositoryX: ApiRepository, persistenceX: BIDPersistanceLayer) : Listener {

    /**
     * Created in init with the key from KeyManager; connect, close, authenticate, subscribe and
     * the client ID all go through this one instance.
     */
    private var scaledrone: Scaledrone
    /**
     * Null until registerSocketAction runs; the safe calls in actionWithEvent drop any event that
     * arrives before then.
     */
    private var iSocketEvents: ISocketEvents? = null
    var iSocket: ISocket = iSocket
    private var apiRepository: ApiRepository? = null
    private var persistence: BIDPersistanceLayer? = null
    /**
     * Empty until startAuth sets it from storage, or to ERROR_STATE when nothing is stored;
     * handleAuth subscribes to the room with this name.
     */
    private var userID: String = ""

    init {
        scaledrone = Scaledrone(KeyManager.getInstance().socketKey)
        registerApi(apiRepositoryX)
        registerPersistanceLayer(persistenceX)
    }

    /**
     * Runs from onOpen, so the connection is already open when getClientId is read for
     * fetchSocket.
     */
    private fun startAuth() {
        userID = persistence?.storedValue("USERID") ?: ERROR_STATE
        Log.printSocketLog("startAuth $userID")
        // A missing ID is only logged; the fetch below still goes ahead.
        if (userID == ERROR_STATE) {
            Log.printSocketLog("ERROR_STATE Bir hata var buralarda!")
        }

        // This sends the raw stored value, not userID. Loading is ignored; a failure calls
        // iSocket.onFail.
        apiRepository?.fetchSocket(persistence?.storedValue("USERID"), getClientId(), object : ResponseListener<SocketResponse?> {
            override fun onResponseSuccess(response: SocketResponse?) {
                // A null response does nothing, so neither iSocket callback fires.
                response?.let { res ->
                    Log.printSocketLog("fetchSocket")
                    iSocket.handleFirebaseToken(res.firebaseToken)
                    handleAuth(res.socketToken)
                }
            }

            override fun onResponseFailed(error_code: Int, error: Throwable?) {
                iSocket.onFail()
            }

            override fun loading(is_loading: Boolean) {

            }
        })
    }

    /**
     * Authenticates with the socket token from fetchSocket, then subscribes to the userID room;
     * iSocket.onSucces is reported only once that room opens.
     */
    private fun handleAuth(authToken: String) {
        Log.printSocketLog("handleAuth $authToken")
        scaledrone.authenticate(authToken, object : AuthenticationListener {
            override fun onAuthentication() {
                Log.printSocketLog("authenticate $authToken")
                scaledrone.subscribe(userID, object : RoomListener {

                    override fun onOpen(room: Room?) {
                        Log.printSocketLog("ROOM onOpen")
                        iSocket.onSucces()
                    }

                    // Logs only; iSocket is not told.
                    override fun onOpenFailure(room: Room?, ex: java.lang.Exception?) {
                        Log.printSocketLog("ROOM onOpenFailure ${ex?.localizedMessage}")
                    }

                    // Messages with a null body are skipped; the rest go to handleEvents.
                    override fun onMessage(room: Room?, message: Message?) {
                        Log.printSocketLog("ROOM onMessage ${message?.data}")
                        message?.apply {
                            handleEvents(data)
                        }


                    }
                })

            }

            // Logs only; no iSocket callback fires and no room is joined.
            override fun onAuthenticationFailure(ex: java.lang.Exception?) {
                Log.printSocketLog("onAuthenticationFailure ${ex?.localizedMessage}")
            }
        })
    }

    /**
     * Reads only eventName here; actionWithEvent parses the same JSON again into the type that the
     * event needs.
     */
    private fun handleEvents(data: JsonNode?) {
        val event = Gson().fromJson(data.toString(), EventParent::class.java)
        actionWithEvent(event, data)
    }

    data class EventParent(val eventName: String)

    /**
     * Maps each known event name to one listener call. Names not listed only get the log line
     * below, and conversationExtended and callFound do nothing more. Example:
     * {"eventName":"conversationMessageRead",...} is read as EventReadMessageSocket, and its
     * conversation ID and message ID are passed on as RxEvent.EventReadMessage.
     */
    private fun actionWithEvent(event: EventParent, data: JsonNode?) {
        Log.printSocketLog("EventName: ${event.eventName} \n")
        when (event.eventName) {
            "conversationExtended" -> {
                Log.printSocket("ConversationExtended")
            }
            "conversationMediaUnlocked" -> {
                Log.printSocket("ConversationMediaUnlocked")
                val readMessageEvent = Gson().fromJson(data.toString(), EventReadMessageSocket::class.java)
                iSocketEvents?.newReadMessageCame(
                        RxEvent.EventReadMessage(readMessageEvent.eventData.conversation.id, readMessageEvent.eventData.message.id)
                )

            }
            "friendshipRequest" -> {
                iSocketEvents?.showFriendRequest()
            }
            "doubleCall" -> {
                iSocketEvents?.addDoubleTime()
            }
            "newPoke" -> {
                val pokeEvent = Gson().fromJson(data.toString(), PokeSocket::class.java)
                iSocketEvents?.showPoke(pokeEvent)

            }
            "sendGold" -> {
                iSocketEvents?.showCoinAnimation()
            }
            "heartCall" -> {
                iSocketEvents?.showHeartAnimation()
            }
            "newConversationMessage" -> {
                // Only the message inside eventData reaches the listener.
                val newMessageEvent = Gson().fromJson(data.toString(), EventSocketMessage::class.java)
                iSocketEvents?.newMessageCame(
                        RxEvent.EventMessage(newMessageEvent.eventData.message)
                )
            }
            "conversationMessageRead" -> {
                val readMessageEvent = Gson().fromJson(data.toString(), EventReadMessageSocket::class.java)
                iSocketEvents?.newReadMessageCame(
                        RxEvent.EventReadMessage(readMessageEvent.eventData.conversation.id, readMessageEvent.eventData.message.id)
                )
            }
            "friendListChanged" -> {
                iSocketEvents?.friendListChange()
            }
            "callFound" -> {

            }
            "newLogin" -> {
                iSocketEvents?.newLogin()
            }
        }
    }

    private fun registerApi(apiRepository: ApiRepository) {
        this.apiRepository = apiRepository
    }

    private fun registerPersistanceLayer(persistence: BIDPersistanceLayer) {
        this.persistence = persistence
    }

    private fun getClientId(): String {
        return scaledrone.clientID
    }

    /**
     * Starts the chain; this object receives the Listener callbacks, beginning with onOpen.
     */
    fun connect() {
        scaledrone.connect(this)
    }

    /**
     * Closes the Scaledrone connection; neither listener is cleared here.
     */
    fun close() {
        scaledrone.close()
    }

    /**
     * Replaces any earlier listener; register it before messages arrive so that none are dropped.
     */
    fun registerSocketAction(iSocketEvents: ISocketEvents) {
        this.iSocketEvents = iSocketEvents
    }

    override fun onOpen() {
        Log.printSocketLog("open")
        startAuth()
    }

    override fun onOpenFailure(ex: java.lang.Exception?) {
        Log.printSocketLog("onOpenFailure")
    }

    /**
     * This failure is reported and passed to iSocket; onOpenFailure and onClosed just log.
     */
    override fun onFailure(ex: java.lang.Exception?) {
        BIDReporter.reportSocket(ex?.localizedMessage.toString())
        Log.printSocketLog("onFailure ${ex?.localizedMessage}")
        iSocket.onFail()
    }

    override fun onClosed(reason: String?) {
        Log.printSocketLog("onClosed")

    }
}
