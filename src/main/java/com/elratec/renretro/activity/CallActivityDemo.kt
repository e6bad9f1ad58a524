/*
 * An activity whose only work is to inflate the activity_call_demo layout when it is created.
 */
package com.elratec.renretro.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elratec.renretro.R

class CallActivityDemo : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_demo)
    }
}
