/*
 * Shows a selectable subscription card filled from a server SKU and the store's SkuDetails, and
 * colors it as selected or unselected. setSubsItem fills the texts, stores the SKU id in sku, and
 * may show a title ribbon. It also wires a click on the inner container that passes the Sku to the
 * listener. select and unSelect only recolor the texts, card and ribbon and swap the coin image,
 * so the caller decides which card counts as selected. Views are looked up on every call rather
 * than cached.
 */
package com.lorlalor.renretro.ui.newdesign.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.anjlab.android.iab.v3.SkuDetails
import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.extentions.hide
import com.lorlalor.renretro.extentions.color
import com.lorlalor.renretro.extentions.setDrawable
import com.lorlalor.renretro.model.response.SkuResponse
import com.lorlalor.renretro.utils.BIDUtil
import com.lorlalor.renretro.utils.PiccassoUtil

class BIDSubsItem : RelativeLayout {

    constructor(context: Context) : super(context){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context,attrs){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context)
    }


    private fun init(context: Context){
        View.inflate(context, R.layout.view_subs_item, this)
    }
/**
 * Holds the id of the last SKU passed to setSubsItem and is empty until then.
 */
var sku = ""
    fun setSubsItem(goldSku: SkuResponse.Sku, skuDetails: SkuDetails){
        // interval
        findViewById<AppCompatTextView>(R.id.interval).text = goldSku.interval.toString()

        sku = goldSku.sku

        // Builds the price suffix: empty for an interval of 1, otherwise a slash followed by the
        // localized month word.
        val month = if(goldSku.interval == 1){
            ""
        } else {
            "/ ${context.getString(R.string.month)}"
        }
        findViewById<AppCompatTextView>(R.id.price_and_desc).text = "${skuDetails.priceText}/$month"

        // The percentage is truncated: a discount of 0.25 gives 25, which is passed to the format
        // as "%25". A discount that is not above zero hides the label instead.
        val strSale = context.getString(R.string.string_sale,"%"+(goldSku.discount*100).toInt())
        if(goldSku.discount*100 > 0){
            findViewById<AppCompatTextView>(R.id.discount).text = strSale
        } else {
            findViewById<AppCompatTextView>(R.id.discount).hide()
        }
        // gold gift amount
        goldSku.goldGiftAmount?.let {
            if(it > 0){
                findViewById<AppCompatTextView>(R.id.promotionCount).text = it.toString()
            }
        }

        // Puts the symbol for the store's currency code directly before the server price. For
        // example, "$" and 4.99 give "$4.99" as the format argument, and the month suffix follows
        // after a space.
        val priceValue = context.getString(R.string.formatCurrency,BIDUtil.getCurrencySymbol(skuDetails.currency)+goldSku.price)
        val priceText  = "$priceValue $month"

        findViewById<AppCompatTextView>(R.id.price_and_desc).text=(priceText)

        // bestPrice takes precedence over bestValue. With neither set, the title stays as the
        // layout has it.
        if (goldSku.bestPrice){
            val text = context.getString(R.string.best_value)
            setTitle(text)
        } else if (goldSku.bestValue){
            val text = context.getString(R.string.most_popular)
            setTitle(text)
        }

        // Raises the sale marker to elevation 20 so it draws above its siblings.
        findViewById<FrameLayout>(R.id.container_sale)?.bringToFront()
        ViewCompat.setTranslationZ(findViewById<FrameLayout>(R.id.container_sale), 20f)

        // The click is set on the inner container rather than on this view, and it exists only
        // after setSubsItem has run.
        findViewById<RelativeLayout>(R.id.container_subs_item).setOnClickListener {
            goldItemClickListener?.onClick(goldSku)
        }
    }

    /**
     * Greys out every text, the card background and the ribbon, and swaps in the off-coin image.
     * select reverses each of these changes.
     */
    fun unSelect(){
        findViewById<CardView>(R.id.cardView).setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey))
        findViewById<AppCompatTextView>(R.id.interval).color(R.color.grey)
        findViewById<AppCompatTextView>(R.id.price_and_desc).color(R.color.grey)
        findViewById<AppCompatTextView>(R.id.month).color(R.color.grey)
        findViewById<AppCompatTextView>(R.id.discount).color(R.color.grey)
        findViewById<LinearLayout>(R.id.title).setDrawable(R.drawable.bg_monthly_off)
        PiccassoUtil.showImage("unSelect",R.drawable.off_coin,findViewById<AppCompatImageView>(R.id.promotionImage))
    }

    fun select(){
        findViewById<AppCompatTextView>(R.id.interval).color(R.color.plus_color)
        findViewById<AppCompatTextView>(R.id.month).color(R.color.plus_color)
        findViewById<CardView>(R.id.cardView).setCardBackgroundColor(ContextCompat.getColor(context, R.color.plus_color))
        findViewById<AppCompatTextView>(R.id.price_and_desc).color(R.color.plus_color)
        findViewById<AppCompatTextView>(R.id.discount).color(R.color.plus_color)
        findViewById<LinearLayout>(R.id.title).setDrawable(R.drawable.bg_monthly)
        PiccassoUtil.showImage("unSelect",R.drawable.single_gold,findViewById<AppCompatImageView>(R.id.promotionImage))
    }

    fun setTitle(string: String){
        findViewById<LinearLayout>(R.id.title)?.bringToFront()
        ViewCompat.setTranslationZ(findViewById<LinearLayout>(R.id.title), 20f)
        // An empty string keeps the text already in the layout.
        if (string != ""){
            findViewById<TextView>(R.id.title_text)?.text=string
        }
        findViewById<LinearLayout>(R.id.title)?.show()
    }

    /**
     * Null by default, and taps do nothing while it stays null.
     */
    var goldItemClickListener : SubsItemClickListener?= null
    interface SubsItemClickListener {
        fun onClick(skue: SkuResponse.Sku)
    }

    /**
     * Replaces any earlier listener. The click handler reads it when the tap happens, so it can be
     * set before or after setSubsItem.
     */
    fun onClickListener(listener : SubsItemClickListener){
        goldItemClickListener = listener
    }
}
