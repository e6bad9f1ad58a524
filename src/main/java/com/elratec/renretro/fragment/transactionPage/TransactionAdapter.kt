/*
 * Binds gold transactions into rows that show a label, a formatted date, the amount and a plus or
 * minus icon. The owner passes data in through replace, which stores it reversed and rebinds every
 * row. onBindViewHolder then turns each entry's type into readable text through getDetail.
 */
package com.elratec.renretro.fragment.transactionPage

import android.app.Activity
import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elratec.renretro.R
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.toDate
import com.elratec.renretro.model.gold.GoldTransactions
import com.elratec.renretro.utils.Log

class TransactionAdapter(
    val activity: Activity,
    val context: Context,
    var onClick: OnClick?
) : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {
    class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val detail: TextView = itemView.findViewById(R.id.textGold)
        val detailDate: TextView = itemView.findViewById(R.id.detailDate)
        val goldAmount: TextView = itemView.findViewById(R.id.goldAmount)
        val sign: ImageView = itemView.findViewById(R.id.signSymbol)
    }

    /**
     * Starts empty, so getItemCount returns 0 until replace is called.
     */
    var list: List<GoldTransactions> = ArrayList()

    fun replace(list: List<GoldTransactions>) {
        // Reversing puts the rows in the opposite order to the input, so for input a, b, c
        // position 0 shows c. notifyDataSetChanged rebinds every row because no per-item
        // difference is worked out.
        this.list = list.reversed()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_gold_transaction, parent, false)
        return TransactionViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {


        val transactions = list[position]
        Log.v("Hello","${transactions.type} - ${transactions.detail}")
        holder.detail.text = getDetail(transactions.type,transactions.detail)
        setLatoBold(holder.detail,activity)

        val date = transactions.createdAt.toDate()

        // The date goes on the first line and the time on the second. HH gives hours on a 24-hour
        // clock.
        holder.detailDate.text = DateFormat.format("dd-MM-yyyy\nHH:mm",date)

        // The raw change is printed, so a negative value keeps its own minus sign next to the
        // minus icon.
        holder.goldAmount.text = transactions.change.toString()

        // Zero counts as a loss: a change of 0 gets the minus icon, and only strictly positive
        // values get the plus.
        if(transactions.change>0){
            holder.sign.setImageResource(R.drawable.pluss)
        } else {
            holder.sign.setImageResource(R.drawable.minus)
        }



    }

    /**
     * Known type keys map to localized strings, and a few map to fixed literals. sendGold and
     * initiateLastCall add the detail on a second line in parentheses. Any unknown type falls back
     * to the detail text.
     */
    private fun getDetail(type:String,detail: String?): String {
        return when (type) {

            "no_ads" -> {
                context.getString(R.string.ads_free)
            }

            "panelGoldincrease" -> {
                "RenreTro’den hediye"
            }
            "videoAward" -> {
                context.getString(R.string.video_award)
            }
            "videoFriend" -> {
                context.getString(R.string.videofriendcall)
            }
            "callFriend" -> {
                context.getString(R.string.voicefriendcall)
            }
            "extendCall" -> {
                context.getString(R.string.extend_call)
            }
            "extendConversation" -> {
                "Mesaj uzatıldı."
            }
            "createConversation" -> {
                "Mesaj oluşturuldu."
            }
            "extendBlindChat" -> {
                // Reuses the call extension label and adds the blind-messages string on a second
                // line in parentheses.
                context.getString(R.string.extend_call)+"\n(${context.getString(R.string.blind_messages)})"
            }
            "sendGold" -> {
                // detail is nullable, and Kotlin string templates turn a null into the text null
                // inside the parentheses.
                context.getString(R.string.send_gold)+"\n($detail)"
            }
            "rejectCall" -> {
                context.getString(R.string.reject_call_transaction)
            }
            "avatar" -> {
                context.getString(R.string.avatar_transaction)
            }
            "recoverFriend" -> {
                context.getString(R.string.recover_friend)
            }
            "failed_recoverFriend" -> {
                context.getString(R.string.failed_recoverFriend)
            }
            "initiateLastCall" -> {
                context.getString(R.string.second_chance)+"\n($detail)"
            }
            "boost" -> {
                context.getString(R.string.boostedText)
            }
            else -> {
                // This exact detail text maps to the purchase label. Any other detail, including
                // null (which toString turns into the text null), is shown as it is.
                if(detail=="Not spesified"){
                    context.getString(R.string.purchase_gold)
                } else {
                    detail.toString()
                }
            }
        }
    }

    /**
     * Callback for a tapped transaction, which the adapter stores in onClick.
     */
    interface OnClick {
        fun click(goldTransactions: GoldTransactions)
    }

}
