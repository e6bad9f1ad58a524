/*
 * Shows each channel as a tappable coloured card, with its localized title, online user count and
 * a set of capability icons. The fragment passes in the initial list and a click listener. Each
 * bind sets the row's click handler, text, press animation, background and icon visibility from
 * the Channel at that position. selectChannel and replace change adapter state, then call
 * notifyDataSetChanged so every visible row is bound again.
 */
package com.elratec.renretro.fragment.topics

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.elratec.renretro.R
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.Channel
import com.elratec.renretro.model.Channels
import com.elratec.renretro.utils.AppConfigObj
import com.github.hariprasanths.bounceview.BounceView

class TopicAdapterKt(channelList: List<Channel>, private val listener: TopicTabFragmentkt.OnItemClickListener, val context: Context) : RecyclerView.Adapter<TopicAdapterKt.ViewHolder>() {

    /**
     * Looks up the row's views once per holder; bind makes a tap anywhere on the card container
     * pass that row's Channel to the listener.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var textView: TextView = v.findViewById(R.id.titleTopics)
        var onlineCount: TextView = v.findViewById(R.id.online_count)
        var capabilityMessage: AppCompatImageView = v.findViewById(R.id.capability_message)
        var capabilityCall: AppCompatImageView = v.findViewById(R.id.capability_call)
        var capabilityGame: AppCompatImageView = v.findViewById(R.id.capability_game)
        var capabilityVideo: AppCompatImageView = v.findViewById(R.id.capability_video)
        var myLinearLyt : LinearLayout = v.findViewById(R.id.myLinearLytID)


        fun bind(item: Channel, listener: TopicTabFragmentkt.OnItemClickListener) {
            myLinearLyt.setOnClickListener { listener.onItemClick(item) }
        }
    }




    private var mDataSet: List<Channel> = channelList

    /**
     * Set only by selectChannel and compared with each channel's channelID during binding to
     * decide which card gets the blue outline.
     */
    private var userChannelID:String = ""

    // Provide a new view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicAdapterKt.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.topic_recycler_items, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mDataSet.size
    }


    // replace the contents of a view holder
    override fun onBindViewHolder(holder: TopicAdapterKt.ViewHolder, position: Int) {
        // Every branch below sets the background and the icon visibility again, so a recycled
        // holder shows this channel's state and not the previous one's.
        val channelObj = mDataSet[position]
        holder.bind(channelObj, listener)
        // The title is chosen by the language code stored in the R.string.lang resource, so the
        // device locale's resources decide which translation appears.
        holder.textView.text = channelObj.getText(context.getString(R.string.lang))
        holder.onlineCount.text = channelObj.getUserCount().toString()
        val typafacenew: Typeface? = ResourcesCompat.getFont(context, R.font.lato_bold)
        holder.textView.typeface = typafacenew

        // While pressed the card shrinks to 95% of its size, and on release it returns to 100%.
        BounceView.addAnimTo(holder.myLinearLyt)
            .setScaleForPopOutAnim(1.00f,1.00f)
            .setScaleForPushInAnim(0.95f,0.95f)

        // getColor is expected to return the hex digits without the leading '#', for example
        // "FF8800" becomes "#FF8800"; Color.parseColor throws IllegalArgumentException for text it
        // cannot parse.
        var colorHexCode = Color.parseColor("#" + channelObj.getColor())
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        gd.cornerRadius = 12f
        gd.setColor(colorHexCode)
        holder.myLinearLyt.background = gd

        // The selected channel gets a new drawable with the same fill and corner radius plus a 6px
        // dodger_blue stroke, replacing the plain background set above.
        if(userChannelID == channelObj.channelID){
            val gd = GradientDrawable()
            gd.shape = GradientDrawable.RECTANGLE
            gd.cornerRadius = 12f
            gd.setColor(colorHexCode)
            gd.setStroke(6,ContextCompat.getColor(context,R.color.dodger_blue))
            holder.myLinearLyt.background = gd
        }

        // Each check below can hide icons shown by an earlier one, so the order decides the
        // result: ["chat","voice"] shows message and call; ["chat","xoxGame"] shows only the game
        // icon; anything with "randomVid" shows only video.
        if(channelObj.channelID != "FAKECHANNELID") {
            try {
                if(channelObj.capabilities.contains("chat")){
                    show(holder.capabilityMessage)
                    gone(holder.capabilityGame)
                    gone(holder.capabilityVideo)
                }
                else{
                    gone(holder.capabilityMessage)
                    gone(holder.capabilityGame)
                    gone(holder.capabilityVideo)
                }
                if(channelObj.capabilities.contains("voice")){
                    show(holder.capabilityCall)
                    gone(holder.capabilityGame)
                    gone(holder.capabilityVideo)
                }
                else{
                    gone(holder.capabilityCall)
                    gone(holder.capabilityGame)
                    gone(holder.capabilityVideo)
                }
                if(channelObj.capabilities.contains("xoxGame") || channelObj.capabilities.contains("wordGame") || channelObj.capabilities.contains("matchGame")){
                    gone(holder.capabilityCall)
                    gone(holder.capabilityMessage)
                    show(holder.capabilityGame)
                    gone(holder.capabilityVideo)
                }
                if(channelObj.capabilities.contains("randomVid")){
                    show(holder.capabilityVideo)
                    gone(holder.capabilityCall)
                    gone(holder.capabilityMessage)
                    gone(holder.capabilityGame)
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
                gone(holder.capabilityMessage)
                gone(holder.capabilityCall)
                gone(holder.capabilityGame)
            }
        }

        // When the chat service is disabled in the app config, the message, call and game icons
        // are hidden whatever the channel supports; video is left as set above.
        if(!AppConfigObj.chatServiceEnable){
            gone(holder.capabilityMessage)
            gone(holder.capabilityCall)
            gone(holder.capabilityGame)
        }

    }

    init {
        mDataSet = channelList
    }


    /**
     * Rebinding every row moves the outline from the old selection to the new one.
     */
    fun selectChannel(id: String) {
        userChannelID = id
        notifyDataSetChanged()
    }


    /**
     * Each position gets its own view type, so a holder is only reused for the position it was
     * created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Swaps in channels.channels as the new data set and rebinds all rows.
     */
    fun replace(channels: Channels, isFakeChannelActive: Boolean) {
        val tempList = channels.channels
        mDataSet = tempList
        notifyDataSetChanged()

    }

    fun clear() {
        notifyDataSetChanged()
    }

}
