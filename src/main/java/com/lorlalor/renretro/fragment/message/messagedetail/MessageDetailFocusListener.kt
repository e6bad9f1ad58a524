/*
 * Scrolls the message list to its newest item after the input gains focus.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlalor.renretro.R

class MessageDetailFocusListener(private val fragment: MessageDetailFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val handler = Handler()
            // The scroll runs 300 ms later. The item count is read when the task fires, and an
            // empty list is skipped because position -1 is no valid target.
            handler.postDelayed({
                if (fragment.adapter.itemCount > 0) fragment.view?.findViewById<RecyclerView>(R.id.messagesViews)?.smoothScrollToPosition(fragment.adapter.itemCount - 1)
            }, 300)
        }
    }
}
