/*
 * RecyclerView adapter for one conversation that keeps messages in an ordered list plus a map
 * keyed by id. The map's copy of a message wins at bind time, so updates can replace a row's
 * content without rebuilding the list. getItemViewType sorts each message into system, own or
 * received, and text or photo; onCreateViewHolder inflates a matching binding, and ViewHolder.bind
 * fills it, loads photos with Glide, starts paid photo unlocks on a background thread and marks
 * received messages read. Binding position 0 tells the listener to fetch older messages. Every
 * change redraws the whole list through notifyDataSetChanged.
 */
package com.elratec.renretro.fragment.message.messagedetail

import android.app.Activity
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.elratec.renretro.databinding.ItemMessageDetailSystemBinding
import com.elratec.renretro.databinding.ItemReceiverMessageBinding
import com.elratec.renretro.databinding.ItemReceiverPhotoMessageBinding
import com.elratec.renretro.databinding.ItemSenderMessageBinding
import com.elratec.renretro.databinding.ItemSenderPhotoMessageBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.fragment.message.MessageLogic
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ApiService
import com.elratec.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.UtilK
import com.intuit.sdp.R
import java.util.concurrent.Executors

/**
 * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
 * ViewHolder.bind; they must stay distinct because RecyclerView pools holders by type.
 */
const val SYSTEM_MESSAGE = -1
const val SENDER_TEXT_MESSAGE = 10
const val RECEIVER_TEXT_MESSAGE = 12
const val SENDER_PHOTO_MESSAGE = 13
const val RECEIVER_PHOTO_MESSAGE = 14
/**
 * No switch has a branch for this code, so such rows get the sender-text layout and bind leaves
 * its content at the layout defaults.
 */
const val UNKNOWN_MESSAGE = 1250

/**
 * senderID is the current user's id: a message whose sender equals it counts as the user's own.
 * ispremium and isBlindMessage are read afresh on every bind, so changing them affects only rows
 * bound afterwards.
 */
class InChatMessageAdapter(
    var apiService: ApiService,
    var api: ApiRepository,
    var context: Context,
    var activity: Activity,
    val senderID: String,
    var ispremium: Boolean,
    var isBlindMessage: Boolean,
    var listener: OnMessageClickListener
) :
    RecyclerView.Adapter<InChatMessageAdapter.ViewHolder>() {

    /**
     * Display order. Each change assigns a new list instead of mutating this one, so a list passed
     * to replace is never changed here.
     */
    var list: List<Message> = ArrayList()

    /**
     * Latest copy of each message by id. Entries are removed only by clear, so ids dropped from
     * list by replace stay here.
     */
    var listX: HashMap<String, Message> = HashMap()

    /**
     * The other participant's name, used as the prefix of system messages other than friendship
     * events.
     */
    var nicknameX = ""

    /**
     * Filled in init from UserViewModel.userX; it stays empty if no user is loaded when the
     * adapter is built.
     */
    var myNickname = ""
    /**
     * Replaces the whole list and records each message in listX. An empty list is ignored, so this
     * cannot empty the chat; clear does that. With duplicate ids the later message wins in listX.
     */
    fun replace(list: List<Message>) {

        if (list.isNotEmpty()) {
            for (message in list) {
                listX[message.id] = message
            }
            this.list = list
            notifyDataSetChanged()
        }
    }

    /**
     * Appends at the end unless list already contains the message by Message.equals, so whether a
     * changed copy with the same id counts as present depends on that equals. The copy is needed
     * because list may be read-only.
     */
    fun add(message: Message) {

        if (!this.list.contains(message)) {
            val tempList = this.list.toMutableList()
            tempList.add(message)
            this.list = tempList
            listX[message.id] = message
            Log.printDebugMessages("add ${message.message}")
            notifyDataSetChanged()
        }
    }

    /**
     * Callbacks raised by the adapter and its holders. The unlock callbacks are invoked from the
     * MessageLogic helper without being moved to the main thread here.
     */
    interface OnMessageClickListener {
        fun onClick(conversation: Conversation)
        fun showPreview(message: Message)
        fun openGoldPage()
        fun unLockPhoto(message: Message)
        fun unLockPhotoFail(code: Int)
        fun onLongClick(message: Message)
        fun getGold()
        fun onClickMessage(message: String)
        /**
         * Called on every bind of position 0, so it fires again each time the top row scrolls back
         * into view or the list is redrawn.
         */
        fun getMoreMessageIfPossible(message: Message)
        fun showingZeroIndex(isShow: Boolean)

    }

    /**
     * All five layouts are inflated on every call, and only the one matching viewType is kept.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemMessageDetailSystemBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        val senderTextBinding = ItemSenderMessageBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        val senderPhotoBinding = ItemSenderPhotoMessageBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        val receiverTextBinding = ItemReceiverMessageBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        val receiverPhotoBinding = ItemReceiverPhotoMessageBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return when (viewType) {
            SYSTEM_MESSAGE -> {
                ViewHolder(
                    activity,
                    binding,
                    listener,
                    api,
                    apiService
                )
            }
            SENDER_TEXT_MESSAGE -> {
                ViewHolder(
                    activity,
                    senderTextBinding,
                    listener,
                    api,
                    apiService
                )

            }
            RECEIVER_TEXT_MESSAGE -> {
                ViewHolder(
                    activity,
                    receiverTextBinding,
                    listener,
                    api,
                    apiService
                )
            }
            SENDER_PHOTO_MESSAGE -> {
                ViewHolder(
                    activity,
                    senderPhotoBinding,
                    listener,
                    api,
                    apiService
                )
            }
            RECEIVER_PHOTO_MESSAGE -> {
                ViewHolder(
                    activity,
                    receiverPhotoBinding,
                    listener,
                    api,
                    apiService
                )
            }
            else -> {
                // Any other type, UNKNOWN_MESSAGE included, uses the sender-text layout.
                ViewHolder(
                    activity,
                    senderTextBinding,
                    listener,
                    api,
                    apiService
                )
            }
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Binds listX's copy when one exists, so replaceItem and replaceItemWithId show their changes
     * while list still holds the old object. Example: list[3] has id a and is unread, listX[a] is
     * read, so row 3 shows it as read.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val msg = list[position]
        val msgx: Message = listX[msg.id] ?: msg
        // Reaching the top row reports it and asks for older messages, passing list's entry rather
        // than the listX copy.
        if (position == 0) {
            listener.showingZeroIndex(true)
            listener.getMoreMessageIfPossible(msg)
        } else {
            listener.showingZeroIndex(false)
        }

        // holder.itemViewType is the type the holder was created with, which keeps bind's cast in
        // line with the inflated binding.
        holder.bind(
            activity,
            holder.itemViewType,
            context,
            senderID,
            ispremium,
            msgx,
            position,
            nicknameX, isBlindMessage, isSendRead
        )
    }

    /**
     * Stores the new copy under its id and leaves list unchanged; an id missing from list adds a
     * map entry that no row shows.
     */
    fun replaceItem(message: Message) {
        listX[message.id] = message
        this.notifyDataSetChanged()
    }

    /**
     * Marks a known message read and redraws; an unknown id does nothing. The object is changed in
     * place, so any list entry holding that same object sees the change too.
     */
    fun replaceItemWithId(messageId: String) {
        val msg = listX[messageId]
        if (msg != null) {
            msg.read = true
            listX[messageId] = msg
            this.notifyDataSetChanged()
        }
    }

    /**
     * Assigns new empty collections rather than clearing the old ones, so a list handed in through
     * replace is not mutated.
     */
    fun clear() {
        list = ArrayList()
        listX = hashMapOf()
        this.notifyDataSetChanged()
    }

    // -1 system, 10/13 own text/photo, 12/14 received text/photo, 1250 anything else
    override fun getItemViewType(position: Int): Int {
        // Branches are tried in order: the system flag beats everything, and the media marker
        // beats type, so a photo with type 0 is still a photo. Example: sender equal to senderID
        // and message "||payload_media||" gives 13.
        return when {
            list[position].system -> {
                SYSTEM_MESSAGE
            }
            list[position].sender == senderID && list[position].message == "||payload_media||" ->{
                SENDER_PHOTO_MESSAGE
            }
            list[position].sender == senderID && list[position].type == 0 -> {
                SENDER_TEXT_MESSAGE
            }

            list[position].sender != senderID && list[position].message == "||payload_media||" -> {
                RECEIVER_PHOTO_MESSAGE
            }
            list[position].sender != senderID && list[position].type == 0 -> {
                RECEIVER_TEXT_MESSAGE
            }
            else -> {
                // Reached when the message is neither a system message nor the media marker and
                // its type is not 0.
                UNKNOWN_MESSAGE
            }
        }
    }

    /**
     * When false, neither read-marking path in bind runs; it is changed only through setReadSend.
     */
    private var isSendRead = true

    /**
     * Holds one of five bindings typed only as ViewBinding; bind casts it according to viewType,
     * so a viewType other than the creation type throws ClassCastException.
     */
    class ViewHolder(
        var activity: Activity,
        private val binding: ViewBinding,
        val listener: OnMessageClickListener,
        var api: ApiRepository,
        var apiService: ApiService
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Updated from ispremium at the end of bind, so the sender-text branch reads the value
         * from this holder's previous bind, and false on its first bind.
         */
        var isPremium = false
        fun bind(
            activity: Activity,
            viewType: Int,
            context: Context,
            senderID: String,
            ispremium: Boolean,
            message: Message,
            position: Int,
            nickname: String,
            isBlindMessage: Boolean,
            isSendRead: Boolean
        ) {

            Log.v("BLIND_MESSAGE", "viewHolder: $isBlindMessage")
            when (viewType) {
                SYSTEM_MESSAGE -> {
                    val systemBinding = binding as ItemMessageDetailSystemBinding
                    systemBinding.messageText.setLatoSemiBold(activity)
                    UserViewModel.userX?.let {
                        systemBinding.messageText.text = "${it.nickname}" + " " + UtilK.getSystemDetailMessage(message.message + "|", context)
                    }
                    // Friendship events are prefixed with the current user's nickname and get an
                    // extra "|" appended before the lookup; other system messages use the other
                    // side's nickname, and a null message text prints "null" after it.
                    if (message.message == "||friendship_requested||" || message.message == "||friendship_accepted||") {
                        UserViewModel.userX?.let {
                            systemBinding.messageText.text = "${it.nickname}" + " " + UtilK.getSystemDetailMessage(message.message + "|", context)
                        }
                    } else {
                        systemBinding.messageText.text =
                            "$nickname" + " " + message.message?.let { UtilK.getSystemDetailMessage(it, context) }
                    }
                    // System rows are marked read whoever sent them; the check after this switch
                    // can mark the same message again when its sender is not senderID.
                    if (!message.read && isSendRead) {
                        MessageLogic.markRead(message.conversation, message.id)
                    }
                    // getGold runs on every bind of this row, including re-binds after scrolling
                    // or a redraw.
                    if (message.message == "||sendGold||") {
                        Log.printBlindMessage("GETGOLD")
                        listener.getGold()
                    }
                }
                SENDER_TEXT_MESSAGE -> {
                    val senderTextBinding = binding as ItemSenderMessageBinding
                    senderTextBinding.senderText.setLatoSemiBold(activity)
                    senderTextBinding.senderText.text = message.message
                    // Times show updatedAt converted from UTC to local time as HH:mm.
                    senderTextBinding.times.text =
                        BIDUtil.uTCToLocal("HH:mm", message.updatedAt)
                    // Premium users see a double check once read and a single tick before that.
                    // Non-premium users see the tick only while unread; for a read message the
                    // icon and visibility stay as the recycled view last had them.
                    if (isPremium) {
                        if (message.read)
                        senderTextBinding.readit.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                com.elratec.renretro.R.drawable.double_check
                            )
                        )
                            else
                        senderTextBinding.readit.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                com.elratec.renretro.R.drawable.thick_verify
                            )
                        )
                    } else {
                        if (!message.read) {
                            senderTextBinding.readit.show()
                            senderTextBinding.readit.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    com.elratec.renretro.R.drawable.thick_verify
                                )
                            )
                        }
                    }
                }
                RECEIVER_TEXT_MESSAGE -> {
                    val receiverTextBinding = binding as ItemReceiverMessageBinding
                    receiverTextBinding.receiverText.setLatoSemiBold(activity)
                    receiverTextBinding.receiverText.text = message.message
                    receiverTextBinding.receiverTime.text =
                        BIDUtil.uTCToLocal("HH:mm", message.updatedAt)
                }
                SENDER_PHOTO_MESSAGE -> {

                        val senderPhotoBinding = binding as ItemSenderPhotoMessageBinding

                        senderPhotoBinding.timePhoto.text = BIDUtil.uTCToLocal("HH:mm", message.updatedAt)
                        // Loads the payload with 10-pixel rounded corners, sized to a 200sdp
                        // square and centre-cropped.
                        Glide.with(activity).load(message.payload)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                            .override(
                                context.resources.getDimension(R.dimen._200sdp).toInt(),
                                context.resources.getDimension(R.dimen._200sdp).toInt()
                            )
                            .centerCrop().into(senderPhotoBinding.senderImage)


                        // Tap opens the preview and long-press goes to onLongClick; both capture
                        // this bind's message, and the next bind replaces them.
                        senderPhotoBinding.senderImage.setOnClickListener {
                            listener.showPreview(message)
                        }
                        senderPhotoBinding.senderImage.setOnLongClickListener {
                            listener.onLongClick(message)
                            true
                        }
                }
                RECEIVER_PHOTO_MESSAGE -> {
                    val receiverPhotoBinding = binding as ItemReceiverPhotoMessageBinding
                    receiverPhotoBinding.lockedTime.text =
                        BIDUtil.uTCToLocal("HH:mm", message.updatedAt)
                    // This long-press handler acts only on text-type messages; the unlocked branch
                    // below replaces it.
                    receiverPhotoBinding.receiverImage.setOnLongClickListener {
                        if (message.type == Constants.Message.TEXT) {
                            message.message?.let { text -> listener.onClickMessage(text) }
                        }
                        true
                    }
                    when {
                        // Unlocked photos hide the lock overlay and load the payload the same way
                        // as the user's own photos.
                        message.unlocked -> {
                            receiverPhotoBinding.lockedContent.gone()
                            Glide.with(activity).load(message.payload)
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                                .override(
                                    context.resources.getDimension(R.dimen._200sdp).toInt(),
                                    context.resources.getDimension(R.dimen._200sdp).toInt()
                                )
                                .centerCrop().into(receiverPhotoBinding.receiverImage)
                            receiverPhotoBinding.receiverImage.setOnClickListener {
                                listener.showPreview(message)
                            }
                            receiverPhotoBinding.receiverImage.setOnLongClickListener {
                                listener.onLongClick(message)
                                true
                            }
                        }
                        else -> {
                            // The unlock price comes from AppConfigObj's unlockPayload entry and
                            // fills the seephoto string's format argument.
                            val unlockPayload = AppConfigObj.getConfig("unlockPayload")
                            receiverPhotoBinding.lockedText.text =
                                String.format(activity.getString(com.elratec.renretro.R.string.seephoto), unlockPayload)
                            receiverPhotoBinding.lockedTime.text =
                                BIDUtil.uTCToLocal("HH:mm", message.updatedAt)

                            receiverPhotoBinding.lockedContent.show()
                            receiverPhotoBinding.lockedContent.setOnClickListener {
                                // Each tap creates a new single-thread executor and runs the
                                // unlock on it, keeping that call off the main thread; repeated
                                // taps start separate unlocks.
                                val service = Executors.newSingleThreadExecutor()
                                service.execute {
                                    MessageLogic.imageUnLock(
                                        message.conversation,
                                        message.id,
                                        object : MessageLogic.MessageUnLockHelper {

                                            // On success the spend is reported, the unlocked
                                            // message goes to the listener and api.setAmount
                                            // refreshes the balance.
                                            override fun unLockSuccess(message: Message) {
                                                BIDReporter.reportSpentCoins("unlockPhoto")
                                                listener.unLockPhoto(message)
                                        api.setAmount()
                                            }

                                            override fun unLockFail(code: Int) {
                                                // Too little gold opens the no-gold dialog unless
                                                // the activity is destroyed; buying opens the gold
                                                // page, and dismissing without yes reports the code
                                                // through unLockPhotoFail. A 404 shows a short
                                                // toast, and any other code is ignored.
                                                if (code == Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT) {
                                                    if (!activity.isDestroyed) {
                                                        BIDTokenDialogManager.noGold(
                                                            activity,
                                                            context.getString(com.elratec.renretro.R.string.need_gold_for_photo),
                                                            object :
                                                                NoGoldDialog.ListenerWithDismiss {
                                                                override fun buyGold() {
                                                                    listener.openGoldPage()
                                                                }

                                                                override fun dismiss(isClickYes: Boolean) {
                                                                    if (!isClickYes) {
                                                                        listener.unLockPhotoFail(code)
                                                                    }
                                                                }
                                                            })
                                                    }
                                                } else if (code == 404) {
                                                    Toast.makeText(
                                                        context,
                                                        "apiError",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }

                                        })
                                }
                            }
                        }
                    }
                }
            }


            isPremium = ispremium
            Log.v("BLIND_MESSAGE", "UI $isBlindMessage")
            // Received messages, those whose sender differs from senderID, are marked read when
            // bound if still unread and read-sending is on. Example: sender b, senderID a, read
            // false gives markRead(conversation, id).
            if (isSendRead) {
                if (senderID != message.sender) {
                    Log.printDebugMessages(message.toString())
                    if (!message.read)
                        MessageLogic.markRead(message.conversation, message.id)
                }
            }
        }

        /**
         * Shows date_container with the today or yesterday string for dateString and hides it
         * otherwise; dateString is converted from UTC with the pattern dd/MM.
         */
        fun showDate(
            context: Context,
            date: AppCompatTextView,
            date_container: LinearLayout,
            dateString: String
        ) {
            val localDate = BIDUtil.uTCToLocalDate("dd/MM", dateString)
            date_container.show()
            when {
                // Compares local calendar days, so a week-old message is not today.
                DateUtils.isToday(localDate.time) ->
                    date.text =
                        context.getString(com.elratec.renretro.R.string.today)

                // Adding one day moves a timestamp from yesterday into today. Example: 23:00
                // yesterday plus 24 hours lands at 23:00 today.
                DateUtils.isToday(localDate.time + DateUtils.DAY_IN_MILLIS) ->
                    date.text = context.getString(com.elratec.renretro.R.string.yesterday)
                else -> date_container.gone()
            }
        }

        /**
         * Optional per-holder click target, set only through setOnClickManager.
         */
        var listenerM: MessageOnClickManager? = null

        fun setOnClickManager(listenerM: MessageOnClickManager) {
            this.listenerM = listenerM
        }

        interface MessageOnClickManager {
            fun previewPhoto(message: Message)
            fun removeImage(message: Message)
            fun unlockPhoto(id: String)
        }

        enum class MessageType {
            TEXT,
            IMAGE,
            GOLD
        }
    }

    companion object {
        @JvmField var friendName = ""

        // Callers use the function forms too.
        fun setFriendName(friendName: String) { this.friendName = friendName }
    }

    /**
     * Second name for nicknameX; both read and write the same field.
     */
    var nickname: String
        get() = nicknameX
        set(value) {
            nicknameX = value
        }

    /**
     * Runs after the property initializers, so myNickname's empty default is replaced whenever a
     * user is loaded.
     */
    init {
        UserViewModel.userX?.let {
            Log.printBlindMessage(it.nickname)
            myNickname = it.nickname
        }
    }

    /**
     * Only rows bound after this call see the new value; rows already on screen keep their earlier
     * behaviour until they are bound again.
     */
    fun setReadSend(isRead: Boolean) {
        isSendRead = isRead
    }
}
