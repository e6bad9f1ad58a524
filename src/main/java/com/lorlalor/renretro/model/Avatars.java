/*
 * Gson wrapper for a JSON object whose "avatars" array becomes a list of Avatar records. The list
 * is null when that key is absent.
 */
package com.lorlalor.renretro.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Avatars {
    @SerializedName("avatars")
    List<Avatar> avatars;

    public List<Avatar> getAvatars() {
        return avatars;
    }

    @Override
    public String toString() {
        return "Avatars{" +
                "avatars=" + avatars +
                '}';
    }
}
