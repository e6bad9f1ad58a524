/*
 * Callbacks reporting an add-friend outcome, or asking to open a token page.
 */
package com.elratec.renretro.utils

interface ActionInCallAddFriend {
    fun successResponse()
    fun errrorResponse()
    fun openGetTokenPage(location:String)
}
