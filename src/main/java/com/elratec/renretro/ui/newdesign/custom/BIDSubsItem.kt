/*
 * A selectable subscription tile for one SkuResponse.Sku. setSubsItem fills the interval, stores
 * the sku id, shows a gift amount and a highlight badge, and sends taps on container_subs_item to
 * goldItemClickListener. The overload that takes a ProductInfo also writes the store price and a
 * formatted price. select and unSelect repaint the same set of views, in plus_color or grey, with
 * a matching title background and promotion image. The class keeps no selection flag, so the
 * caller decides which tile is selected and calls one of the two methods on each tile.
 */
package com.elratec.renretro.ui.newdesign.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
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
import com.elratec.renretro.R
import com.elratec.renretro.extentions.color
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setDrawable
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.response.SkuResponse
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.PiccassoUtil
import com.huawei.hms.iap.entity.ProductInfo

class BIDSubsItem : RelativeLayout {

    var goldItemClickListener: SubsItemClickListener? = null

    /**
     * Empty until a setSubsItem call copies the sku id from its argument.
     */
    var sku: String =""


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
        inflate(context, R.layout.view_subs_item, this)
    }

    @SuppressLint("SetTextI18n")
    fun setSubsItem(goldSku: SkuResponse.Sku) {
        findViewById<AppCompatTextView>(R.id.interval).text =
            goldSku.interval.toString()
        this.sku = goldSku.sku
        val month = if (goldSku.interval != 1) "/ " + context.getString(R.string.month) else ""
        var percent = ""
        percent = context.getString(R.string.string_sale, "%" + (goldSku.discount.toDouble() * 100).toInt())
        // The gift text is written only for a positive amount. When the amount is null or zero,
        // promotionCount keeps the text from the layout.
        goldSku.goldGiftAmount?.let {
            if (it.toInt() > 0) {
                findViewById<AppCompatTextView>(R.id.promotionCount).text = "$it"
            }
        }

        // bestPrice is checked first, so a sku with both flags gets the best_value title. With
        // neither flag, setTitle is not called, and the full-price border and price_and_desc are
        // hidden instead.
        if (goldSku.bestPrice) {
            val title = context.getString(R.string.best_value)
            setTitle(title)

        } else if (goldSku.bestValue) {
            val title = context.getString(R.string.most_popular)
            setTitle(title)

        } else {
            findViewById<View>(R.id.borderForFullPrice).gone()
            findViewById<AppCompatTextView>(R.id.price_and_desc).gone()
        }
        // The sale container is raised to elevation 20 on every call, whether or not the sku has a
        // discount.
        findViewById<FrameLayout>(R.id.container_sale)?.bringToFront()
        ViewCompat.setTranslationZ(findViewById<FrameLayout>(R.id.container_sale), 20f)
        // Clicks come from the inner container, not from this view, and hand back the Sku bound
        // here. A later setSubsItem call replaces the handler with one for the new Sku.
        findViewById<RelativeLayout>(R.id.container_subs_item).setOnClickListener {
            goldItemClickListener?.onClick(goldSku)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setSubsItem(goldSku: SkuResponse.Sku, skuDetails: ProductInfo) {
        findViewById<AppCompatTextView>(R.id.interval).text =
            goldSku.interval.toString()
        this.sku = goldSku.sku
        // An interval of 1 gives an empty suffix; any other interval gives "/ " followed by the
        // month string.
        val month = if (goldSku.interval != 1) "/ " + context.getString(R.string.month) else ""
        // This text is overwritten at the priceAndDesc step below, so the text that ends up in
        // price_and_desc is the formatted one.
        findViewById<AppCompatTextView>(R.id.price_and_desc).text = "${skuDetails.price}" + "/${month}"
        var percent = ""
        percent = context.getString(R.string.string_sale, "%" + (goldSku.discount.toDouble() * 100).toInt())
        goldSku.goldGiftAmount?.let {
            if (it.toInt() > 0) {
                findViewById<AppCompatTextView>(R.id.promotionCount).text = "$it"
                Log.i("sdfererr5464", "setSubsItem: $it")
            }
        }
        findViewById<AppCompatTextView>(R.id.full_price).text = "${skuDetails.price}"
        // This string is the sku's own price, prefixed with the symbol BIDUtil returns for the
        // store currency code, placed into formatCurrency, plus the month suffix. full_price above
        // shows the store's price string from ProductInfo instead.
        val priceAndDesc = context.getString(
            R.string.formatCurrency,
            BIDUtil.getCurrencySymbol(skuDetails.currency) + goldSku.price
        ) + " $month"
        findViewById<AppCompatTextView>(R.id.price_and_desc).text = "$priceAndDesc"

        if (goldSku.bestPrice) {
            val title = context.getString(R.string.best_value)
            setTitle(title)

        } else if (goldSku.bestValue) {
            val title = context.getString(R.string.most_popular)
            setTitle(title)

        } else {
            // For tiles without a badge, the price text set above is hidden along with the border.
            findViewById<View>(R.id.borderForFullPrice).gone()
            findViewById<AppCompatTextView>(R.id.price_and_desc).gone()
        }
        findViewById<FrameLayout>(R.id.container_sale)?.bringToFront()
        ViewCompat.setTranslationZ(findViewById<FrameLayout>(R.id.container_sale), 20f)
        findViewById<RelativeLayout>(R.id.container_subs_item).setOnClickListener {
            goldItemClickListener?.onClick(goldSku)
        }
    }

    /**
     * The mirror of select: it paints the card, texts, title background, promotion image and
     * border grey. Nothing records the state, so repeated calls only repaint.
     */
    fun unSelect() {
        findViewById<CardView>(R.id.cardView)
            .setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey
                )
            )
        findViewById<AppCompatTextView>(R.id.interval)
            .color(R.color.grey)
        findViewById<AppCompatTextView>(R.id.price_and_desc)
            .color(R.color.grey)
        findViewById<AppCompatTextView>(R.id.month)
            .color(R.color.grey)
        findViewById<AppCompatTextView>(R.id.full_price).color(R.color.grey)
        findViewById<LinearLayout>(R.id.title)
            .setDrawable(R.drawable.bg_monthly_off)
        PiccassoUtil.showImage("unSelect", R.drawable.off_coin, findViewById<AppCompatImageView>(R.id.promotionImage))
        findViewById<View>(R.id.borderForFullPrice).color(R.color.grey)
    }

    fun select() {
        findViewById<AppCompatTextView>(R.id.interval).color(R.color.plus_color)
        findViewById<AppCompatTextView>(R.id.month).color(R.color.plus_color)
        findViewById<CardView>(R.id.cardView)
            .setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.plus_color
                )
            )
        findViewById<AppCompatTextView>(R.id.price_and_desc)
            .color(R.color.plus_color)
        findViewById<AppCompatTextView>(R.id.full_price)
            .color(R.color.plus_color)
        findViewById<LinearLayout>(R.id.title).setDrawable(R.drawable.bg_monthly)
        // The promotion image changes from the off_coin drawable to single_gold, passed through
        // PiccassoUtil.showImage just as in unSelect.
        PiccassoUtil.showImage("unSelect", R.drawable.single_gold, findViewById<AppCompatImageView>(R.id.promotionImage))
        findViewById<View>(R.id.borderForFullPrice).color(R.color.plus_color)
    }

    /**
     * Behaves like the gold tile's setTitle: it raises the title, keeps the existing text when the
     * string is empty, then makes the title visible.
     */
    fun setTitle(string: String) {
        findViewById<LinearLayout>(R.id.title)?.bringToFront()
        ViewCompat.setTranslationZ(findViewById<LinearLayout>(R.id.title), 20f)
        if (string != "") {
            findViewById<TextView>(R.id.title_text)?.text = string
        }
        findViewById<LinearLayout>(R.id.title)?.show()
    }

    /**
     * Equivalent to assigning goldItemClickListener. The click handler reads the field at tap
     * time, so it can be set before or after setSubsItem.
     */
    fun onClickListener(listener: SubsItemClickListener) {
        this.goldItemClickListener = listener
    }

    interface SubsItemClickListener {
        fun onClick(skue: SkuResponse.Sku)
    }
}
