/*
 * Lists one conversation's messages in a RecyclerView, drawing plain messages with ViewHolder and
 * system messages with ViewHolderSystem. Two stores are kept: list gives order and count, while
 * listX maps message id to the newest copy. Binding always prefers the listX copy, so replaceItem
 * and replaceItemWithId change what is shown without touching the order. Binding also has side
 * effects through OnMessageClickListener and MessageLogic: the first row asks for older messages,
 * unread incoming messages are marked read while isSendRead is true, and a gold system message
 * calls getGold. Photo unlocks run on a background executor and report back through the same
 * listener.
 */
package com.elratec.renretro.fragment.message.messagedetail

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.elratec.renretro.R
import com.elratec.renretro.extentions.color
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.fragment.message.MessageLogic
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ApiService
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.UtilK
import com.makeramen.roundedimageview.RoundedImageView

import java.util.concurrent.Executors

/**
 * The Activity is used for dialogs and the Context for strings and colors. Rows whose sender
 * equals senderID are aligned to the end and colored, and system rows from it are bound with the
 * "Sen" nickname.
 */
class MessageDetailAdapter(
    var apiService: ApiService,
    var api: ApiRepository,
    var context: Context,
    var activity: Activity,
    val senderID: String,
    var ispremium: Boolean,
    var isBlindMessage: Boolean,
    var listener: OnMessageClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list: MutableList<Message> = mutableListOf()
    /**
     * Id-keyed copies of messages: a later entry with the same id replaces the earlier one, and
     * onBindViewHolder shows this copy in place of the list item.
     */
    var listX = HashMap<String, Message>()
    var nicknameX = ""
    var myNickname = ""

    init {
        // The own nickname is read once, from the static userX, when the adapter is made. If userX
        // is null then, myNickname stays empty.
        var user = UserViewModel.userX
        if (user != null) {
            Log.printBlindMessage(user.nickname.toString())
            myNickname = user.nickname
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Any view type other than SYSTEM_MESSAGE gets the plain message layout; getItemViewType
        // gives non-system rows their position as their type.
        return if (viewType == SYSTEM_MESSAGE) {
            ViewHolderSystem(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message_detail_system, parent, false),
                listener,
            )
        } else {
            ViewHolder(
                activity,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message_detail, parent, false),
                listener, api, apiService,
            )
        }
    }

    override fun getItemCount() = list.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = list[position]
        // Falls back to the list item when its id has no entry in listX.
        val current = listX[message.id] ?: message

        // Each bind of row 0 signals that the top is visible and asks for older messages with that
        // first message. Binding any other row signals the opposite.
        if (position == 0) {
            listener.showingZeroIndex(true)
            listener.getMoreMessageIfPossible(message)
        } else {
            listener.showingZeroIndex(false)
        }
        android.util.Log.i("sdfsdfder4155", "listsize: ${list.size} messageList: $position")
        // Plain rows have non-negative view types, their positions, so they take this branch. A
        // system row reaches the next branch only when SYSTEM_MESSAGE is below zero.
        if (holder.itemViewType >= 0) {
            if (holder is ViewHolder) {
                val isBlindMessageViewHolder = isBlindMessage
                Log.v("BLIND_MESSAGE",  "$isBlindMessage || $isBlindMessageViewHolder")
                holder.bind(
                    context, senderID, ispremium, current, position, nicknameX, isBlindMessageViewHolder, isSendRead,
                )
            }
        } else if (holder.itemViewType == SYSTEM_MESSAGE) {
            // Messages other than the three markers are bound with no nickname. For the markers
            // the nickname depends on the sender: "Sen" plus myNickname for senderID, otherwise
            // the shared friendName.
            if (current.message != "||sendGold||" &&
                current.message != "||friendship_requested||" &&
                current.message != "||friendship_accepted||"
            ) {
                if (holder is ViewHolderSystem) {
                    holder.bind(context, current, isSendRead = isSendRead)
                }
            } else {
                if (current.sender == senderID) {
                    if (holder is ViewHolderSystem) {
                        holder.bind(context, current, "Sen", isSendRead, myNickname)
                    }
                } else {
                    if (holder is ViewHolderSystem) {
                        holder.bind(context, current, friendName, isSendRead)
                    }
                }
            }
        }
    }

    /**
     * Set by setReadSend; when false, rows are shown without being marked read.
     */
    private var isSendRead = true
    fun setReadSend(isRead: Boolean) {
        isSendRead = isRead
    }

    /**
     * An empty list is ignored, so this cannot empty the adapter; clear does that. Every id is
     * stored in listX, then the order is replaced by a copy with duplicates removed by distinct,
     * which relies on Message equality.
     */
    fun replace(listReplace: List<Message>) {
        if (listReplace.isNotEmpty()) {
            for (item in listReplace) {
                listX[item.id] = item
            }
            list = listReplace.toMutableList()
            list = list.distinct().toMutableList()
            notifyDataSetChanged()
        }
    }

    fun add(message: Message) {
        // A message already in the list, by equality, is dropped. Otherwise it is appended to a
        // fresh copy of the list and recorded in listX.
        if (!list.contains(message)) {
            list = list.toMutableList()
            list.add(message)
            listX[message.id] = message
            Log.printDebugMessages("add ${message.message}")
            notifyDataSetChanged()
        }
    }

    /**
     * Each non-system row gets its position as its view type, so a plain holder is only reused for
     * the same position; all system rows share one type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return if (item.system) {
            SYSTEM_MESSAGE
        } else {
            position
        }
    }

    var nickname: String
        get() = nicknameX
        set(value) {
            nicknameX = value
        }

    /**
     * Only listX changes, so the message is seen only if list already holds an item with the same
     * id; its position stays the same.
     */
    fun replaceItem(message: Message) {
        listX[message.id] = message
        android.util.Log.i("ddfgdgdgdg66", "replaceItem: ")
        notifyDataSetChanged()
    }

    fun replaceItemWithId(messageId: String) {
        // Unknown ids are ignored. The read flag is set on the stored object before the redraw.
        val messageN = listX[messageId]
        if (messageN != null) {
            messageN.read = true
            listX[messageId] = messageN
            android.util.Log.i("ddfgdgdgdg66", "replaceItemWithId: ")
            notifyDataSetChanged()
        }
    }

    fun clear() {
        // Both stores are replaced with new empty ones.
        list = mutableListOf()
        listX = HashMap()
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Shared by every adapter instance; it names the other side in marker rows not sent by
         * senderID.
         */
        @JvmField var friendName = ""

        // Callers use the function forms too.
        fun setFriendName(friendName: String) { this.friendName = friendName }
    }

    /**
     * Binds one plain message: it resets its views, lays out the bubble by sender and type, shows
     * the date and read ticks, and marks incoming messages read.
     */
    class ViewHolder(
        var activity: Activity,
        var view: View,
        val listener: OnMessageClickListener,
        var api: ApiRepository,
        var apiService: ApiService,
    ) : RecyclerView.ViewHolder(view) {

        var listenerM: MessageOnClickManager? = null
        var isPremium = false
        fun bind(
            context: Context,
            sender: String,
            ispremium: Boolean,
            message: Message,
            position: Int,
            nickname: String,
            isBlindMessageViewHolder: Boolean,
            isSendRead: Boolean
        ) {
            val date_container = view.findViewById<LinearLayout>(R.id.date_container)
            val date = view.findViewById<AppCompatTextView>(R.id.date)
            val messageText = view.findViewById<AppCompatTextView>(R.id.messageText)
            val messageImage = view.findViewById<RoundedImageView>(R.id.messageImage)
            val times = view.findViewById<AppCompatTextView>(R.id.times)
            val container_message_x = view.findViewById<LinearLayout>(R.id.container_message_x)
            val container_message = view.findViewById<LinearLayout>(R.id.container_message)
            val cardView = view.findViewById<ConstraintLayout>(R.id.constraintLyt)
            val readit = view.findViewById<AppCompatImageView>(R.id.readit)
            val myVGroup = view.findViewById<RelativeLayout>(R.id.myVGroup)
            val textPurchase: TextView = view.findViewById(R.id.textOpenPhoto)
            val myLottie = view.findViewById<LottieAnimationView>(R.id.myLottie)

            // Worked: positions 1, 11, 21 and so on try to show a date header; other positions
            // leave date_container as it was.
            if (position % 10 == 1) {
                showDate(context, date, date_container, message.updatedAt)
            }
            Log.v("BLIND_MESSAGE", "viewHolder: $isBlindMessageViewHolder")
            setText(
                api, myLottie, textPurchase,myVGroup, message,container_message, readit, cardView, container_message_x,
                times, messageImage, messageText, context, sender, message, isPremium = ispremium, nickname = nickname, isBlindMessage = isBlindMessageViewHolder,
            )

            // Marking read happens only for messages from others that are still unread, and only
            // while the adapter allows read receipts.
            if (isSendRead && sender != message.sender) {
                Log.printDebugMessages(message.toString())
                if (!message.read) {
                    MessageLogic.markRead(message.conversation, message.id)
                }
            }
        }

        fun setText(
            api: ApiRepository,
            myLottie: LottieAnimationView,
            textPurchase: TextView,
            viewGroup: RelativeLayout,
            message: Message,
            container_message: LinearLayout,
            readit: AppCompatImageView,
            cardView: ConstraintLayout,
            container_message_x: LinearLayout,
            times: AppCompatTextView,
            messageImage: ImageView,
            messageText: AppCompatTextView,
            context: Context,
            sender: String,
            text: Message,
            type: MessageType = MessageType.TEXT,
            isPremium: Boolean,
            nickname: String,
            isBlindMessage: Boolean
        ) {
            // A long press forwards the message text to onClickMessage only for TEXT messages; an
            // unlocked image replaces this listener below.
            messageImage.setOnLongClickListener {
                if (message.type == Constants.Message.TEXT) {
                    listener.onClickMessage(message.message.orEmpty())
                }
                return@setOnLongClickListener true
            }
            Log.printStorage("" + text.id + " - " + text.unlocked + " - " + text.payload)
            // A message whose text is this marker is drawn as an image. Otherwise the passed type
            // is used, which is TEXT unless given.
            val typeX = if (text.message == "||payload_media||") {
                MessageType.IMAGE
            } else {
                type
            }

            this.isPremium = isPremium
            // The text, image frame, purchase label and animation are hidden first, so nothing
            // from a previous bind stays visible; each branch shows only what it needs.
            messageText.gone()
            viewGroup.visibility = View.GONE
            textPurchase.visibility = View.GONE
            myLottie.visibility = View.GONE

            Log.v("BLIND_MESSAGE", "UI $isBlindMessage")

            // Rows whose sender matches are aligned to the end, with a purple bubble for blind
            // messages or a blue one otherwise, and white text.
            if (sender == text.sender) {
                container_message.gravity = Gravity.END
                Log.v("BLIND_MESSAGE", "isBlindMessage: $isBlindMessage ")

                if (isBlindMessage) {
                    cardView.setBackgroundResource(R.drawable.message_purp)
                } else {
                    cardView.setBackgroundResource(R.drawable.message_blue)
                }
                messageText.color(R.color.white)
            }
            // GOLD, or any type other than TEXT and IMAGE, draws nothing beyond the reset above.
            when (typeX) {
                MessageType.TEXT -> {
                    messageText.show()
                    messageText.text = text.message
                    times.text = BIDUtil.uTCToLocal("HH:mm", text.updatedAt)
                }

                MessageType.IMAGE -> {
                    if (text.unlocked) {
                        viewGroup.visibility = View.VISIBLE
                        textPurchase.visibility = View.GONE
                        myLottie.visibility = View.GONE
                        cardView.setBackgroundResource(R.drawable.message_gray_all);
                        container_message_x.show()
                        Log.printStorage("" + text.id + " - " + text.unlocked + " - " + text.payload)
                        messageText.color(R.color.white)
                        // Worked: the payload is loaded into a square of 200sdp on each side,
                        // center-cropped, with corners of radius 10.
                        Glide.with(messageImage.context)
                            .load(text.payload)
                            .apply(
                                RequestOptions.bitmapTransform(RoundedCorners(10)),
                            )
                            .override(
                                context.resources.getDimension(R.dimen._200sdp).toInt(),
                                context.resources.getDimension(R.dimen._200sdp).toInt(),
                            )
                            .centerCrop()
                            .into(messageImage)
                        android.util.Log.i("hellogtyb", "" + text.id + " - " + text.unlocked + " - " + text.payload);
                        messageImage.setOnClickListener {
                            listener.showPreview(message)
                        }
                        messageImage.setOnLongClickListener {
                            listener.onLongClick(message)
                            return@setOnLongClickListener true
                        }
                    } else {
                        // A locked photo shows a black bubble with the looping fire animation and
                        // the purchase label; a tap on the image asks to unlock it.
                        cardView.setBackgroundResource(R.drawable.message_black);
                        viewGroup.visibility = View.VISIBLE
                        textPurchase.visibility = View.VISIBLE
                        messageImage.visibility = View.VISIBLE
                        myLottie.visibility = View.VISIBLE
                        myLottie.setAnimation("fireanim.json")
                        myLottie.repeatMode = LottieDrawable.RESTART
                        myLottie.playAnimation()
                        messageText.text = context.getString(R.string.message_ui_text)
                        times.text = BIDUtil.uTCToLocal("HH:mm", text.updatedAt)
                        times.setTextColor(ContextCompat.getColor(context, R.color.white))
                        messageImage.setOnClickListener {
                            val handler =
                                Handler(Looper.getMainLooper());
                            // A new single-thread executor is made on each tap.
                            val service = Executors.newSingleThreadExecutor();
                            // Unlock request runs off the main thread
                            service.execute {
                        MessageLogic.imageUnLock(
                            message.conversation,
                            text.id,
                            object : MessageLogic.MessageUnLockHelper {
                                override fun unLockSuccess(message: Message) {
                                    BIDReporter.reportSpentCoins("unlockPhoto")
                                    listener.unLockPhoto(message)
                                }

                                override fun unLockFail(error: Int) {
                                    // Not enough gold opens the no-gold dialog, but only while the
                                    // activity still exists. Buying opens the gold page, and
                                    // closing without buying reports the failure code. A 404 shows
                                    // a short toast; other codes are ignored.
                                    if (error == Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT) {
                                        if (!activity.isDestroyed()) {
                                            BIDTokenDialogManager.noGold(
                                                activity,
                                                context.getString(R.string.need_gold_for_photo),
                                                object :
                                                    NoGoldDialog.ListenerWithDismiss {
                                                    override fun buyGold() {
                                                        listener.openGoldPage()
                                                    }

                                                    override fun dismiss(isClickBuyGold: Boolean) {
                                                        if (!isClickBuyGold) {
                                                            listener.unLockPhotoFail(error)
                                                        }
                                                    }
                                                },
                                            )
                                        }
                                    } else if (error == 404) {
                                        Toast.makeText(
                                            context,
                                            "apiError",
                                            Toast.LENGTH_SHORT,
                                        ).show()
                                    }
                                }
                            },
                        )
                                    handler.post {
                                    }
                }
            }
                        messageText.color(R.color.white)
                    }
                    times.text = BIDUtil.uTCToLocal("HH:mm", text.updatedAt)
                }

                else -> {}
            }
            // With premium, rows from the sender show a read or a sent tick according to the read
            // flag, and other rows hide it. Without premium, only unread rows from the sender set
            // the sent tick, and rows from others hide it.
            if (isPremium) {
                if (sender == text.sender) {
                    readit.show()
                    if (text.read) {
                        readit.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.readit,
                            ),
                        )
                    } else {
                        readit.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.sendit,
                            ),
                        )
                    }
                } else {
                    readit.gone()
                }
            } else {
                if (sender == text.sender) {
                    if (!text.read) {
                        readit.show()
                        readit.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.sendit,
                            ),
                        )
                    }
                } else {
                    readit.gone()
                }
            }
        }

        fun setOnClickManager(listener: MessageOnClickManager) {
            listenerM = listener
        }

        fun showDate(
            context: Context,
            date: AppCompatTextView,
            date_container: LinearLayout,
            dateString: String,
        ) {
            // Compares local calendar days, so a week-old message is not today and yesterday holds
            // across a week, month or year start.
            val localDate = BIDUtil.uTCToLocalDate("dd/MM", dateString)
            date_container.show()
            // Worked: a message from 23:00 yesterday plus one day gives 23:00 today, so the first
            // test fails and the second shows "yesterday". A message from two days ago fails both
            // and hides the header.
            if (DateUtils.isToday(localDate.time)) {
                date.text = context.getString(R.string.today)
            } else if (DateUtils.isToday(localDate.time + DateUtils.DAY_IN_MILLIS)) {
                date.text = context.getString(R.string.yesterday)
            } else {
                date_container.gone()
            }
        }

        /**
         * Clicks a holder can pass on, set through setOnClickManager.
         */
        interface MessageOnClickManager {
            fun previewPhoto(message: Message)
            fun removeImage(message: Message)
            fun unlockPhoto(id: String)
        }

        enum class MessageType {
            TEXT, IMAGE, GOLD
        }
    }

    /**
     * Binds one system message as a single line of text built from a nickname and UtilK's wording
     * for the message code.
     */
    class ViewHolderSystem(
        var view: View,
        val listener: OnMessageClickListener,
    ) : RecyclerView.ViewHolder(view) {

        fun bind(
            context: Context,
            message: Message,
            nickname: String = "",
            isSendRead: Boolean,
            myNickname: String = "",
        ) {
            val messageText = view.findViewById<AppCompatTextView>(R.id.message_text)
            // Unread system messages are marked read only while read receipts are allowed.
            if (!message.read) {
                if(isSendRead){
                MessageLogic.markRead(message.conversation, message.id)
                }
            }
            // "Sen" is the nickname the adapter passes for marker messages from senderID. Any
            // other value, the empty default included, is written before the system text.
            if (nickname != "Sen") {
                messageText.text =
                    "$nickname ${
                        UtilK.getSystemDetailMessage(
                            message.message.orEmpty(),
                            context,
                        )
                    }"
            } else {
                // For "Sen" rows, the gold marker gets the wording of its text with "|" appended
                // and no name, while the friendship markers get myNickname in front.
                if (message.message != "||friendship_requested||" &&
                    message.message != "||friendship_accepted||"
                ) {
                    messageText.text =
                        "${UtilK.getSystemDetailMessage("${message.message}|", context)}"
                } else {
                    messageText.text =
                        "$myNickname ${UtilK.getSystemDetailMessage("${message.message }|", context)}"
                }
            }
            // getGold runs on every bind of a gold marker, so scrolling it back into view calls it
            // again.
            if (message.message == "||sendGold||") {
                Log.printBlindMessage("GETGOLD")
                listener.getGold()
            }
        }
    }

    /**
     * Callbacks the adapter and its holders use for clicks, paging, photo unlocks and gold.
     */
    interface OnMessageClickListener {
        fun onClick(message: Conversation)
        fun onLongClick(message: Message)
        fun unLockPhoto(message: Message)
        fun unLockPhotoFail(message: Int)
        fun getGold()
        fun getMoreMessageIfPossible(message: Message)
        fun showingZeroIndex(showing: Boolean)
        fun showPreview(message: Message)
        fun openGoldPage()
        fun onClickMessage(type: String)
    }
}
