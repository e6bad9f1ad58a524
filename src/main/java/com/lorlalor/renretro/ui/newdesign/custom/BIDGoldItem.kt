/*
 * Shows a tappable gold-package card with the package's amount, price text and bonus, plus an
 * optional title ribbon and sale marker. The click handler is attached once at construction. It
 * reads the listener when the tap happens, so the listener can be set before or after. setTitle
 * and setPromotion raise their views above their siblings with elevations 20 and 22, which keeps
 * the sale marker drawn over the title.
 */
package com.lorlalor.renretro.ui.newdesign.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat

import com.lorlalor.renretro.R
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.model.gold.GoldSku

class BIDGoldItem : RelativeLayout {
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
        View.inflate(context, R.layout.view_gold_item, this)
        // Does nothing while no listener is set.
        this.setOnClickListener {
            goldItemClickListener?.onClick()
        }
    }

    fun setGoldItem(goldSku: GoldSku , currency : String ){
        // The goldPrice view shows the caller's currency string as given.
        findViewById<TextView>(R.id.goldPrice).text = currency

        findViewById<TextView>(R.id.goldAmount).text = goldSku.goldAmount.toString()

        // The bonus is goldAmount scaled by promotion as a percentage, then truncated. For
        // example, 500 gold with promotion 15 gives 500 / 100 * 15 = 75.0, shown as "+75".
        findViewById<AppCompatTextView>(R.id.promotionCount).text = "+"+(goldSku.goldAmount.toDouble() / 100 * goldSku.promotion.toDouble()).toInt().toString()

    }

    fun setTitle(string: String){
        findViewById<LinearLayout>(R.id.title)?.bringToFront()
        ViewCompat.setTranslationZ(findViewById<LinearLayout>(R.id.title), 20f)
        // An empty string keeps the title text already in the layout.
        if (string != ""){
            findViewById<TextView>(R.id.title_text)?.text=string
        }
        findViewById<LinearLayout>(R.id.title)?.show()
    }

    fun setPromotion(isPromotion : Boolean ){
        if(isPromotion){
            findViewById<FrameLayout>(R.id.container_sale)?.bringToFront()
            ViewCompat.setTranslationZ(findViewById<FrameLayout>(R.id.container_sale), 22f)
            findViewById<FrameLayout>(R.id.container_sale).show()
        } else {
            findViewById<FrameLayout>(R.id.container_sale).gone()
        }
    }
    var goldItemClickListener : GoldItemClickListener ?= null
    interface GoldItemClickListener {
         fun onClick()
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun onClickListener(listener : GoldItemClickListener){
        goldItemClickListener = listener
    }
}
