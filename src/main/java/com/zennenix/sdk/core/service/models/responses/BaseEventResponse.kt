/*
 * Parcelable result of an event call, carrying an outcome flag, code, message and an optional
 * notification.
 */
package com.zennenix.sdk.core.service.models.responses

import android.os.Parcelable
import com.zennenix.sdk.core.service.models.Notification
import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class BaseEventResponse(
        val notification: Notification?,
        val result: Boolean,
        val resultCode: Int,
        val resultMessage: String
) : Parcelable
