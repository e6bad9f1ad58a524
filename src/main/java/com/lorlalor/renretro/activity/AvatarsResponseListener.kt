/*
 * Stores the avatars from a successful response in the shared AvatarsObject.avatarsList. A null
 * response leaves the previous list unchanged, and failures and loading changes are ignored.
 */
package com.lorlalor.renretro.activity

import com.elratec.renretro.fragment.avatarv2.AvatarsObject
import com.elratec.renretro.model.Avatars
import com.elratec.renretro.network.ResponseListener

class AvatarsResponseListener : ResponseListener<Avatars> {

    override fun onResponseSuccess(response: Avatars?) {
        if (response != null) {
            AvatarsObject.avatarsList = response.avatars
        }
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
    }

    override fun loading(isLoading: Boolean) {
    }
}
