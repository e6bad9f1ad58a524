@file:JvmName("ProfilesKt")

package com.renretro.biduilibrary.models.blindmessage.socket

/**
 * this functions returns the other side of conversation
 * @param userId the id the this profile, so we must compare it with the initiator id
 * @return if the userId equals to the initiator then we will return the receiver else we return initiator
 */
fun Profiles.otherSide(userId: String) =
    if (userId == this.initiator._id) {
        this.receiver
    } else {
        // Any id other than the initiator's, including one matching neither profile, yields the
        // initiator.
        this.initiator
    }

@JvmName("otherSideOf")
fun otherSide(profiles: Profiles, userId: String) = profiles.otherSide(userId)
