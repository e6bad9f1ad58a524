/*
 * Inflates the same rewarded-button layout that BIDRewardedButton uses into this RelativeLayout,
 * from whichever of its four constructors runs. It keeps no references to the inflated views and
 * adds no behaviour, so any lookups or listeners are left to its users.
 */
package com.lorlalor.renretro.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.lorlalor.renretro.R

class TokenView : RelativeLayout {
    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    fun init(context: Context?) {
        View.inflate(context, R.layout.view_rewarded_button, this)
    }
}
