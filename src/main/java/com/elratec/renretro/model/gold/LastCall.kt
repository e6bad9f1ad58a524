package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class LastCall (
    @SerializedName("type")
    var type: String,
    @SerializedName("_id")
    var _id: String,
    @SerializedName("initiator")
    var initiator: String,
    @SerializedName("initiatorVoiceId")
    var initiatorVoiceId: String,
    @SerializedName("receiver")
    var receiver: String,
    @SerializedName("receiverVoiceId")
    var receiverVoiceId: String,
    @SerializedName("duration")
    var duration: Int
)
