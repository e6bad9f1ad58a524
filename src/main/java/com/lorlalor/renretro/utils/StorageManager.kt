/*
 * Callbacks reporting each stage of an upload: start, progress, failure, done.
 */
package com.lorlalor.renretro.utils

interface StorageManager {
    fun uploadStart()
    fun uploadOnProgress()
    fun uploadFail()
    fun uploadDone()
}
