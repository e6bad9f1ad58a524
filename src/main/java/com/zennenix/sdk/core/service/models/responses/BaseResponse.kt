/*
 * Parcelable result holding only an outcome flag, a numeric code and a message.
 */
package com.zennenix.sdk.core.service.models.responses

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class BaseResponse(val result: Boolean, val resultCode: Int, val resultMessage: String) : Parcelable
