/*
 * Callback interface reporting success, error, or a page location to open.
 */
package com.lorlalor.renretro.utils

interface ActionInCallAddFriend {
    fun successResponse()
    fun errrorResponse()
    fun openGetTokenPage(location: String)
}
