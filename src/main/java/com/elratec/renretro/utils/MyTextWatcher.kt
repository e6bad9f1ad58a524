package com.elratec.renretro.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher with empty bodies, so a caller overrides only the callbacks it needs.
 */
abstract class MyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
