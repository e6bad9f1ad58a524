/*
 * Persists strings through the default MMKV instance, opened on the object's first access, when a
 * few test keys are also written.
 */
package com.elratec.renretro.utils

import com.tencent.mmkv.MMKV

object MMKVModule {
    private val kv: MMKV? = MMKV.defaultMMKV()

    const val USER_ID = "USER_ID"
    const val TRASH_COUNT = "TRASH_COUNT"

    init {
        kv!!.encode("bool", true)
        kv.decodeBool("bool")
        kv.encode("int", Int.MIN_VALUE)
        kv.decodeInt("int")
    }

    fun saveString(key: String, value: String) {
        kv?.encode(key, value)
    }

    /**
     * Because of the string template, a null decode or a null kv comes back as the text "null"
     * instead of null.
     */
    fun getString(key: String, default: String = "") = "${kv?.decodeString(key, default)}"

    fun saveUserID(value: String) = saveString(USER_ID, value)

    fun getUserID() = getString(USER_ID, "")


}
