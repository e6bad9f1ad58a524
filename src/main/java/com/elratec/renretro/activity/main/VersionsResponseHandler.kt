/*
 * A single shared function object that takes a versions response and reads its isShouldUpdate
 * flag.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.model.response.VersionsResponse

object VersionsResponseHandler : (VersionsResponse) -> Unit {

    override fun invoke(response: VersionsResponse) {
        response.isShouldUpdate
    }
}
