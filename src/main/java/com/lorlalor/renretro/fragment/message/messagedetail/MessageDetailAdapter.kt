/*
 * Feeds a RecyclerView with a conversation's messages, drawing ordinary messages through a
 * MessageUI row and system messages through a plain text row. Order comes from list, while listX
 * maps each message id to its latest copy, so binding looks up the id in listX first and updates
 * can swap content without moving rows. Binding also has side effects: unread messages are marked
 * read through MessageLogic, binding row 0 asks the listener for more messages, and photo taps run
 * an unlock flow that can end in a no-gold dialog. Every mutator redraws the whole list with
 * notifyDataSetChanged.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.fragment.message.MessageLogic
import com.lorlalor.renretro.fragment.message.messagedetail.dlist.ui.MessageUI
import com.lorlalor.renretro.model.messages.Conversation
import com.lorlalor.renretro.model.messages.Message
import com.lorlalor.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.UnlockPhotoDialog
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.UtilK

/**
 * Messages whose sender differs from senderID are the ones marked read when an ordinary row is
 * bound, and a gold message whose sender equals it gets the "Sen" label instead of nicknameX.
 */
class MessageDetailAdapter(
    var context: Context,
    val senderID: String,
    var ispremium: Boolean,
    var listener: OnMessageClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Display order; item count and positions come from here.
     */
    var list = listOf<Message>()
    /**
     * Latest copy of each message by id; onBindViewHolder prefers it over the list entry, so
     * replaceItem can change a row's content while its place stays.
     */
    var listX = hashMapOf<String, Message>()
    /**
     * Name put in front of gold system texts and passed to each MessageUI row; empty until
     * setNickname is called.
     */
    var nicknameX = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // All system rows share the SYSTEM_MESSAGE view type; every other view type is a row
        // position, see getItemViewType.
        if (viewType == SYSTEM_MESSAGE) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_message_detail_system, parent, false)
            return ViewHolderSystem(view, listener)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_detail, parent, false)

        return ViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = list[position]
        // Falls back to the list entry when listX holds no copy for this id.
        val item = listX[message.id] ?: list[position]

        // Binding row 0 lets the listener load more, passing the first message as the anchor;
        // binding any other row reports false instead.
        if (position == 0) {
            listener.showingZeroIndex(true)
            listener.getMoreMessageIfPossible(message)
        } else {
            listener.showingZeroIndex(false)
        }

        // Non-system view types are the position itself, so any value of 0 or more is an ordinary
        // row.
        if (holder.itemViewType >= 0) {
            (holder as? ViewHolder)?.bind(context, this.senderID, this.ispremium, item, position, nicknameX)
        } else if (holder.itemViewType == SYSTEM_MESSAGE) {
            (holder as? ViewHolderSystem)?.let {

                // Gold messages get a name prefix: "Sen" when senderID sent it, otherwise
                // nicknameX; ViewHolderSystem handles "Sen" as its own case.
                if (item.message == "||sendGold||") {
                    if (item.sender == senderID) {
                        it.bind(context, item, "Sen")
                    } else {
                        it.bind(context, item, nicknameX)
                    }

                } else {
                    it.bind(context, item)
                }

            }

        }
    }

    fun setNickname(nickname: String) {
        nicknameX = nickname
    }

    class ViewHolder(
        var view: View,
        val listener: OnMessageClickListener
    ) :
        RecyclerView.ViewHolder(view) {
        fun bind(context: Context, sender: String, ispremium: Boolean, message: Message, position: Int, nickname: String) {

            view.findViewById<MessageUI>(R.id.messageView).also { ui ->
                if (position % 10 == 1) {
                    ui.showDate(message.updatedAt)
                }

                ui.setOnClickManager(object : MessageUI.MessageOnClickManager {
                    override fun unlockPhoto(id: String) {
                        // Unlocking runs in stages: the confirm dialog, then
                        // MessageLogic.imageUnLock for the conversation, then the helper reports
                        // success or an error code.
                        BIDTokenDialogManager.openPhotoUnlock(context, object : UnlockPhotoDialog.UnLockPhotoClick {
                            override fun onClick() {
                                super.onClick()
                                MessageLogic.imageUnLock(
                                    message.conversation,
                                    id,
                                    object : MessageLogic.MessageUnLockHelper {
                                        override fun unLockSuccess(message: Message) {
                                            Toast.makeText(context, "Image Unlock", Toast.LENGTH_SHORT).show()
                                            // Passes the unlocked message returned by MessageLogic
                                            // on to the listener.
                                            listener.unLockPhoto(message)
                                        }

                                        override fun unLockFail(error: Int) {
                                            // Error 3000 opens the no-gold dialog, 404 only shows
                                            // a toast, and any other code is ignored here.
                                            if (error == 3000) {
                                                BIDTokenDialogManager.noGold(
                                                    context,
                                                    context.getString(R.string.need_gold_for_photo),
                                                    object : NoGoldDialog.ListenerWithDismiss {
                                                        override fun buyGold() {
                                                            listener.openGoldPage()
                                                        }

                                                        override fun dismiss(isClickBuyGold: Boolean) {
                                                            // unLockPhotoFail is reported only when the dialog
                                                            // closes without a buy tap, since a buy tap already
                                                            // goes to openGoldPage.
                                                            if (!isClickBuyGold) {
                                                                listener.unLockPhotoFail(error)
                                                            }
                                                        }

                                                    }
                                                )
                                            } else if (error == 404) {
                                                Toast.makeText(context, "apiError", Toast.LENGTH_SHORT).show()
                                            }
                                        }

                                    })

                            }

                        })


                    }

                    override fun previewPhoto(message: Message) {
                        listener.showPreview(message)
                    }

                    override fun removeImage(message: Message) {
                        // Image removal goes to the same listener call as a long press.
                        listener.onLongClick(message)
                    }

                })
                ui.setText(sender, message, ispremium = ispremium, nickname = nickname)
                // A long press reports only text messages, passing their text, but returns true so
                // the press is consumed for every message type.
                ui.setOnLongClickListener {
                    message.also {
                        if (it.type == Constants.Message.TEXT) {
                            listener.onClickMessage(it.message)
                        }
                    }

                    true
                }


                // Only messages not sent by senderID are logged and, if unread, marked read while
                // they are bound.
                if (sender != message.sender) {
                    Log.printDebugMessages(message.toString())
                    if (message.read.not()) {
                        MessageLogic.markRead(message.conversation, message.id)
                    }
                }
            }
        }

    }

    class ViewHolderSystem(
        var view: View,
        val listener: OnMessageClickListener
    ) :
        RecyclerView.ViewHolder(view) {
        fun bind(context: Context, message: Message, nickname: String = "") {
            val messageText = view.findViewById<AppCompatTextView>(R.id.message_text)

            // System messages are marked read on bind, whatever their sender.
            if (message.read.not()) {
                MessageLogic.markRead(message.conversation, message.id)
            }


            // The "Sen" case shows no name and passes the message with "|" appended to UtilK.
            if (nickname != "Sen") {
                messageText.text = "$nickname ${UtilK.getSystemDetailMessage(message.message, context)}"
            } else {
                messageText.text = "${UtilK.getSystemDetailMessage(message.message + "|", context)}"
            }

            // getGold is called on every bind of a gold message, so it runs again whenever the row
            // is rebound, e.g. after any notifyDataSetChanged.
            if (message.message == "||sendGold||") {
                listener.getGold()
            }

        }

    }

    /**
     * Each non-system row returns its own position, so it gets a distinct view type and its holder
     * is reused only at that position; system rows share -1.
     */
    override fun getItemViewType(position: Int): Int {

        return if (list[position].system) SYSTEM_MESSAGE else position
    }

    fun add(message: Message) {
        // Messages already in the list by equality are ignored; a new one goes at the end of a
        // fresh list copy and into the id map.
        if (list.contains(message).not()) {
            var listX = list.toMutableList()
            listX.add(message)
            list = listX
            this.listX[message.id] = message

            Log.printDebugMessages("add ${message.message}")

            notifyDataSetChanged()
        }
    }

    /**
     * Only listX is updated; the row changes only if list already holds a message with this id.
     */
    fun replaceItem(message: Message) {
        listX[message.id] = message
        notifyDataSetChanged()
    }

    fun replaceItemWithId(messageId: String) {
        // Sets read on the stored object itself; an unknown id does nothing and triggers no
        // refresh.
        listX[messageId]?.let {
            it.read = true
            listX[messageId] = it
            notifyDataSetChanged()
        }
    }

    /**
     * Resets both list and map, so later binds fall back to list entries until add or replace
     * fills the map again.
     */
    fun clear() {
        list = arrayListOf()
        listX = hashMapOf()
        notifyDataSetChanged()

    }

    fun replace(list: List<Message>) {
        // An empty list is ignored, so replace cannot empty the adapter; clear does that.
        if (list.isNotEmpty()) {
            // Map entries are added or overwritten but never removed, so ids missing from the new
            // list stay in listX.
            list.forEach {
                listX[it.id] = it
            }
            this.list = list
            // distinct keeps the first of any equal messages, so order follows the given list.
            this.list = this.list.distinct()
            notifyDataSetChanged()
        }
    }


    /**
     * Callbacks raised while rows are bound or touched; the host handles paging, gold, preview,
     * removal and photo unlock results.
     */
    interface OnMessageClickListener {
        fun onClickMessage(text: String)
        fun onClick(conversation: Conversation)
        fun getMoreMessageIfPossible(message: Message)
        fun onLongClick(message: Message)
        fun getGold()
        fun showingZeroIndex(isZeroIndex: Boolean)
        fun showPreview(message: Message)
        fun openGoldPage()
        fun unLockPhoto(message: Message)
        fun unLockPhotoFail(error: Int)
    }
}
