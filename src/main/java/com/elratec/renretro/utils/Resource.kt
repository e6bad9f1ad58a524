/*
 * Pairs a Status with optional data and an optional message. The factories set the message only
 * for ERROR, and they allow null data for ERROR and LOADING.
 */
package com.elratec.renretro.utils

data class Resource<T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T): Resource<T> =
            Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?): Resource<T> =
            Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T?): Resource<T> =
            Resource(Status.LOADING, data, null)
    }
}
