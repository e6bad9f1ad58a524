/*
 * Models a conversation parsed by Gson: both participants as UserProfile objects, read-only and
 * expiry flags, extend and unread counts, start and expiry times as Longs, and the last message as
 * text plus an optional Message.
 */
package com.lorlalor.renretro.model.messages

import com.lorlalor.renretro.model.pablo.Ticket
import com.google.gson.annotations.SerializedName

data class Conversation(
    @SerializedName("_id")
    val _id:String,
    @SerializedName("initiator")
    var initator: Ticket.Result.Profile.UserProfile,
    @SerializedName("receiver")
    var receiver: Ticket.Result.Profile.UserProfile,
    @SerializedName("readOnly")
    var readOnly:Boolean,
    @SerializedName("extendCount")
    var extendCount:Int,
    @SerializedName("expiresAt")
    var expiresAt:Long,
    @SerializedName("startedAt")
    var startedAt:Long,
    @SerializedName("isExpired")
    var isExpired:Boolean,
    @SerializedName("unreadCount")
    var unreadCount:Int,
    @SerializedName("lastMessage")
    var lastMessage:String,
    @SerializedName("lastMessageObj")
    var lastMessageObj:Message?,
    @SerializedName("updatedAt")
    var updatedAt:String,
)
{
    /**
     * Declared in the body rather than the constructor, so it starts false and is left out of
     * equals, hashCode, toString and copy.
     */
    var isMutedActive:Boolean=false
}
