/*
 * Callbacks for the socket service to report success, failure and a Firebase token.
 */
package com.lorlalor.renretro.network

interface ISocket {
    fun onSucces()
    fun onFail()
    fun handleFirebaseToken(token: String)
}
