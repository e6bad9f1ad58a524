package com.elratec.renretro.model.response;

import com.elratec.renretro.model.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a subscription check: the user with its premium state as the server now holds it.
 */
public class VerifySubscriptionResponse {
    @Expose
    @SerializedName("user")
    User user;

    public User getUser() {
        return user;
    }
}
