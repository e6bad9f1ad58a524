/*
 * A clickable tile that shows one GoldSku: its amount, a currency string from the caller in the
 * price slot, and a bonus figure derived from the promotion percentage. Callers call setGoldItem
 * to fill the texts, and may call setTitle and setPromotion to raise and show the badge overlays.
 * A tap anywhere on the tile goes to goldItemClickListener, which can be set directly or through
 * onClickListener.
 */
package com.elratec.renretro.ui.newdesign.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.elratec.renretro.R
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.gold.GoldSku

class BIDGoldItem : RelativeLayout {

    var goldItemClickListener: GoldItemClickListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.view_gold_item, this)
        // The listener is read at tap time, so it can be set after construction. With no listener
        // set, a tap does nothing.
        this.setOnClickListener {
            goldItemClickListener?.onClick()
        }
    }

    fun setGoldItem(goldSku: GoldSku, currency: String) {
        findViewById<TextView>(R.id.goldPrice).text = currency
        findViewById<TextView>(R.id.goldAmount).text = goldSku.goldAmount.toString()
        val goldAmount = goldSku.goldAmount.toDouble()
        // The bonus is goldAmount percent of promotion, truncated toward zero. 250 gold with
        // promotion 10 gives 2.5 * 10 = 25, shown as "+25". 150 gold with promotion 5 gives 7.5,
        // shown as "+7".
        findViewById<AppCompatTextView>(R.id.promotionCount).text =
            "+" + ((goldAmount / 100.0) * goldSku.promotion.toDouble()).toInt()
    }

    fun setTitle(string: String) {
        findViewById<LinearLayout>(R.id.title)?.bringToFront()
        ViewCompat.setTranslationZ(findViewById<LinearLayout>(R.id.title), 20f)
        // An empty string keeps whatever text title_text already has; the badge is shown either
        // way.
        if (string != "") {
            findViewById<TextView>(R.id.title_text)?.text = string
        }
        findViewById<LinearLayout>(R.id.title)?.show()
    }

    fun setPromotion(isPromotion: Boolean) {
        if (isPromotion) {
            findViewById<FrameLayout>(R.id.container_sale)?.bringToFront()
            // Elevation 22 is above the 20 given to the title badge in setTitle, so the sale
            // container draws over the title where they overlap.
            ViewCompat.setTranslationZ(findViewById<FrameLayout>(R.id.container_sale), 22f)
            findViewById<FrameLayout>(R.id.container_sale).show()
        } else {
            findViewById<FrameLayout>(R.id.container_sale).gone()
        }
    }

    fun onClickListener(listener: GoldItemClickListener) {
        this.goldItemClickListener = listener
    }

    interface GoldItemClickListener {
        fun onClick()
    }
}
