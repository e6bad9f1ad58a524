/*
 * Custom RelativeLayout that inflates the rewarded-button layout into itself and keeps its lytRoot
 * child; all four constructors call init, so lytRoot is set once construction ends.
 */
package com.elratec.renretro.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.elratec.renretro.R

class BIDRewardedVideoButton : RelativeLayout {

    lateinit var lytRoot: RelativeLayout

    // region constructor
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }
    // endregion

    fun init(context: Context) {
        View.inflate(context, R.layout.view_dialog_rewarded_button, this)

        lytRoot = findViewById(R.id.lytRoot)
    }
}
