/*
 * Shows channels as cards in a RecyclerView, one row per Channel. replace() loads the list,
 * optionally adding a local "nearby" channel, and selectChannel() stores the highlighted channel
 * id; both trigger a full rebind. onBindViewHolder reads that shared list and id to set each row's
 * localized title, user count, card color, highlight and marker view, and forwards row taps to the
 * listener.
 */
package com.lorlalor.renretro.fragment.topics

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.hide
import com.lorlalor.renretro.model.Channel
import com.lorlalor.renretro.model.Channels
import com.lorlalor.renretro.model.Translation
import com.lorlalor.renretro.utils.BIDUtil

class TopicAdapterKt(private val topicsTabFragment: TopicTabFragmentkt, private val listener: TopicTabFragmentkt.OnItemClickListener, val context: Context) : RecyclerView.Adapter<TopicAdapterKt.ViewHolder>() {
    
    /**
     * Backing list read by getItemCount and onBindViewHolder; replace assigns the list held by the
     * Channels object, so the local channel is inserted into that same list.
     */
    private var mDataSet: MutableList<Channel> = mutableListOf()
    /**
     * Id of the channel whose row is drawn with a darker background; set by selectChannel.
     */
    private var userChannelID: String = ""
    
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        
        var textView: TextView
        var container: RelativeLayout
        var cardView: CardView
        var onlineCount: TextView
        var blueView: RelativeLayout
        var blurview : ImageView
        
        init {
            textView = v.findViewById(R.id.titleTopics)
            container = v.findViewById(R.id.container)
            cardView = v.findViewById(R.id.cardcontainer)
            onlineCount = v.findViewById(R.id.online_count)
            blueView = v.findViewById(R.id.blueer)
            blurview = v.findViewById(R.id.blurview)
        }
        
        /**
         * The whole row container takes the tap; it is set again on every bind so a reused holder
         * reports its current channel.
         */
        fun bind(item: Channel, listener: TopicTabFragmentkt.OnItemClickListener) {
            
            container.setOnClickListener { listener.onItemClick(item) }
        }
        
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_topics, parent, false)
        return ViewHolder(v)
    }
    
    override fun getItemCount(): Int {
        return mDataSet.size
    }
    
    
    /**
     * Returning the position gives each position its own view type, so a holder is only reused for
     * the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = mDataSet[position]
        
        // Rows for this specific channel id hide the user count.
        if (channel.channelID == "590b52e4a60fef001aabe8b3") {
            hide(holder.onlineCount)
        }
        
        holder.bind(channel, listener)
        // The title is picked by the language code read from the R.string.lang resource of the
        // fragment's context.
        holder.textView.text = channel.getText(topicsTabFragment.baseContext.getString(R.string.lang))
        
        holder.onlineCount.text = channel.userCount.toString()
        // channel.color holds hex digits without '#', so "0D4BFF" becomes "#0D4BFF"; parseColor
        // throws IllegalArgumentException for a value it cannot parse.
        @ColorInt val color = Color.parseColor("#" + channel.color)
        holder.cardView.setCardBackgroundColor(color)
        // Only the selected row gets the darker shade of its card color; every other row is reset
        // to white so a rebound holder drops an old highlight.
        if (userChannelID == channel.channelID) {
            setColorDarker(color, holder.container)
        } else {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        
        // The blueer view appears only on the local channel added by replace and is set to GONE
        // otherwise, so a rebound holder does not keep it.
        if(channel.channelID == "FAKECHANNELID"){
            holder.blueView.visibility = View.VISIBLE
        } else {
            holder.blueView.visibility = View.GONE
        }
    }
    
    
    /**
     * notifyDataSetChanged rebinds every row, so the previously selected row turns white and the
     * new one is darkened.
     */
    fun selectChannel(id: String) {
        this.userChannelID = id
        notifyDataSetChanged()
    }
    
    
    /**
     * The old list is cleared before the new one is taken from channels.channels.
     */
    fun replace(channels: Channels,isFakeChannelActive: Boolean) {
        mDataSet.clear()
        mDataSet = channels.channels

        if (isFakeChannelActive) {
            val list : MutableList<Translation> = mutableListOf()
            val translationTr= Translation("tr",
                "Yakınımdakiler",
                "IDTRA"
            )
            list.add(translationTr)
            val translationEn = Translation("en",
                "Nearby",
                "IDENA"
            )
            list.add(translationEn)
            val fakeChannel = Channel("FAKECHANNELID",
                "ICON",
                "0D4BFF",
                24,
                list
            )
            // The local channel, with Turkish and English titles, color 0D4BFF and count 24, goes
            // second when the list has items and is the only item otherwise: [A, B] becomes [A,
            // local, B] and [] becomes [local].
            if (mDataSet.size >= 1) {
                mDataSet.add(1, fakeChannel)
            } else {
                mDataSet.add(fakeChannel)
            }
        }
        notifyDataSetChanged()
    }
    
    fun clear() {
        mDataSet.clear()
        notifyDataSetChanged()
    }
    
    /**
     * Paints the view's background with the darker variant of color returned by
     * BIDUtil.returnDarkerColor.
     */
    private fun setColorDarker(@ColorInt color: Int, colorDarker: View) {
        colorDarker.setBackgroundColor(BIDUtil.returnDarkerColor(color))
    }
    
}
