/*
 * A custom row that inflates a layout with a SwitchCompat and two icons, and shows one icon while
 * hiding the other: start_icon while the switch is checked, end_icon while it is not. Every
 * constructor calls initView. initView inflates the layout into this view, attaches the switch
 * listener, then picks the initial icon from showStartICon.
 */
package com.elratec.renretro.ui.newdesign.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import com.elratec.renretro.R
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show

class BIDCallMessageSwitch : RelativeLayout {

    /**
     * Read only once, inside initView. Property initializers run before each secondary constructor
     * body, so the field is still true at that point: the start icon is shown and the field flips
     * to false. Changing it later does not touch the icons.
     */
    var showStartICon = true

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun initView() {
        inflate(
            context,
            R.layout.view_switch_call_message,
            this
        )
        // The icons follow only later changes of the switch, so the initial icon comes from
        // showStartICon below rather than from the switch's checked state.
        findViewById<SwitchCompat>(R.id.switchX1).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<AppCompatImageView>(R.id.start_icon).show()
                findViewById<AppCompatImageView>(R.id.end_icon).gone()
            } else {
                findViewById<AppCompatImageView>(R.id.end_icon).show()
                findViewById<AppCompatImageView>(R.id.start_icon).gone()
            }
        }
        if (showStartICon) {
            findViewById<AppCompatImageView>(R.id.start_icon).show()
            findViewById<AppCompatImageView>(R.id.end_icon).gone()
            showStartICon = false
        } else {
            findViewById<AppCompatImageView>(R.id.end_icon).show()
            showStartICon = true
            findViewById<AppCompatImageView>(R.id.start_icon).gone()
        }
    }
}
