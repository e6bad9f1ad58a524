/*
 * Shows gold transactions as RecyclerView rows, in the reverse of the order they were given.
 * replace stores the reversed list and redraws. onCreateViewHolder inflates one row layout per
 * holder. onBindViewHolder fills each row with a text chosen by getDetail, the formatted createdAt
 * date and the change amount.
 */
package com.lorlalor.renretro.fragment.transactionPage

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.toDate
import com.lorlalor.renretro.model.gold.GoldTransactions

class TransactionAdapter(val context: Context, var onClick: OnClick?) :
    RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until replace is called.
     */
    var list: List<GoldTransactions> = ArrayList()

    fun replace(list: List<GoldTransactions>) {
        this.list = list
        // reversed() builds a new list, so the caller's list keeps its order; given [a, b, c], row
        // 0 shows c.
        this.list = this.list.reversed()
        // There is no per-item diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_transaction, parent, false)
        return TransactionViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transactions = list[position]
        holder.detail.text = getDetail(transactions.type, transactions.detail)
        val date = transactions.createdAt.toDate()
        // "HH" is a 24-hour clock; date and time go on two lines.
        holder.detailDate.text = DateFormat.format("dd-MM-yyyy\nHH:mm", date)
        holder.goldAmount.text = transactions.change.toString()
    }

    /**
     * Known type values map to string resources, and some of them append detail in parentheses;
     * for type "sendGold" with detail "x" the result is the send_gold text followed by " (x)".
     * Inside those templates a null detail prints as the text null. For an unknown or null type,
     * detail equal to the fixed marker text gives the purchase_gold text, and any other detail is
     * shown through toString().
     */
    private fun getDetail(type: String?, detail: String?): String {
        return when (type) {
            "avatar" -> context.getString(R.string.avatar_transaction)
            "videoAward" -> context.getString(R.string.video_award)
            "recoverFriend" -> "${context.getString(R.string.recover_friend)} (${detail})"
            "rejectCall" -> context.getString(R.string.reject_call_transaction)
            "initiateLastCall" -> "${context.getString(R.string.second_chance)} (${detail})"
            "sendGold" -> "${context.getString(R.string.send_gold)} (${detail})"
            "extendCall" -> context.getString(R.string.extend_call)
            "createConversation" -> "Mesaj oluşturuldu."
            "extendConversation" -> "Mesaj uzatıldı."
            "panelGoldincrease" -> {
                "RenreTro’den hediye"
            }
            else -> if(detail == "Not spesified") context.getString(R.string.purchase_gold)  else detail.toString()

        }
    }

    interface OnClick {
        fun click(goldTransactions: GoldTransactions)
    }

    /**
     * Each row's three TextViews are looked up once, when the holder is created, so binding only
     * sets their text.
     */
    class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val detail: TextView = itemView.findViewById(R.id.textGold)
        val goldAmount: TextView = itemView.findViewById(com.elratec.renretro.R.id.goldAmount)
        val detailDate: TextView = itemView.findViewById(R.id.detailDate)
    }
}
