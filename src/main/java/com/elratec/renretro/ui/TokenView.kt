/*
 * A RelativeLayout that inflates view_rewarded_button into itself from every constructor and adds
 * no behaviour of its own. Its four-argument constructor relies on the View constructor added in
 * API level 21.
 */
package com.elratec.renretro.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.elratec.renretro.R

class TokenView: RelativeLayout {


    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int):super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    fun init(context: Context?){
        inflate(context, R.layout.view_rewarded_button, this)


    }
}
