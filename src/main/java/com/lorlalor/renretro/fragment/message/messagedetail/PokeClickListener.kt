/*
 * On a tap, asks the fragment's model to poke the friend over the api. On failure it shows error
 * 512. Success does nothing, and a null model skips the call.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import android.view.View

class PokeClickListener(private val fragment: MessageDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.model?.pokeFriend(fragment.api, object : MessageDetailViewModel.PokeListener {
            override fun sucess() {}
            override fun fail() {
                fragment.showError(512)
            }
        })
    }
}
