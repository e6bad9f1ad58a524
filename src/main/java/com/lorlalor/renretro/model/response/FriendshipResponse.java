/*
 * Declares one package-private field of its own type, filled from the JSON key
 * "friendshipRequest".
 */
package com.lorlalor.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class FriendshipResponse {

    @SerializedName("friendshipRequest")
    FriendshipResponse friendshipResponse;
}
