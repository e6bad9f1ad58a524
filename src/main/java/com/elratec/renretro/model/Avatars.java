/*
 * Gson wrapper for a JSON object whose avatars key holds the avatar list. getAvatars returns null
 * when that key was absent.
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Avatars {

    /**
     * No args constructor for use in serialization
     * 
     */
    public Avatars() {
    }

    @SerializedName("avatars")
    List<Avatar> avatars;

    @Override
    public String toString() {
        return "Avatars{" +
                "avatars=" + avatars +
                '}';
    }

    public List<Avatar> getAvatars() {
        return avatars;
    }
}
