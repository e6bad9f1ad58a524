/*
 * Sets the user email on the Sentry context and sends plain messages to Sentry.
 */
package com.lorlalor.renretro.utils

import io.sentry.Sentry
import io.sentry.event.UserBuilder

object SentryManager {
    @JvmStatic
    fun user( email:String?) {
        Sentry.getContext().setUser(UserBuilder().setEmail(email).build())
    }
    @JvmStatic
    fun log(message:String?) {
        Sentry.capture(message)
    }
}
