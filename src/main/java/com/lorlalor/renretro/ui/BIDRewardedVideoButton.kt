/*
 * Inflates the dialog rewarded-button layout into this RelativeLayout and keeps its root in
 * lytRoot. All four constructors, including the style-resource one, call init after the superclass
 * constructor.
 */
package com.lorlalor.renretro.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.lorlalor.renretro.R

class BIDRewardedVideoButton : RelativeLayout {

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

    lateinit var lytRoot: RelativeLayout
    fun init(context: Context?) {
        View.inflate(context, R.layout.view_dialog_rewarded_button, this)
        // The lookup must follow inflation, since this id exists only inside the inflated layout.
        lytRoot = findViewById(com.elratec.renretro.R.id.lytRoot)
    }
}
