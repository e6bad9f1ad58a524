/*
 * Holds a nested object of its own type, read from "friendshipRequest".
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class FriendshipResponse {
    @SerializedName("friendshipRequest")
    FriendshipResponse friendshipResponse;
}
