/*
 * Callback interface: two no-argument outcome hooks and one token handler.
 */
package com.elratec.renretro.network

interface ISocket {
    fun onSucces()
    fun onFail()
    fun handleFirebaseToken(token: String)
}
