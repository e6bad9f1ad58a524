/*
 * Hides the keyboard from rootView, suspends 500 ms, then pops the fragment's navigation back
 * stack; call it from a coroutine.
 */
package com.elratec.renretro.fragment.blindmessage.message

import android.view.View
import androidx.navigation.fragment.findNavController
import com.elratec.renretro.extentions.hideKeyboard
import kotlinx.coroutines.delay

internal suspend fun hideKeyboardAndPop(
    rootView: View,
    fragment: BlindMessageFragment
) {
    rootView.hideKeyboard()
    delay(500)
    fragment.findNavController().popBackStack()
}
