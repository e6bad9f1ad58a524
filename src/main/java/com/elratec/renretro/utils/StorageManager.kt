/*
 * Four callbacks without arguments for upload start, failure, completion and progress.
 */
package com.elratec.renretro.utils

interface StorageManager {
    fun uploadStart()
    fun uploadFail()
    fun uploadDone()
    fun uploadOnProgress()
}
