/*
 * Request body carrying a user's biography text, serialized by Gson under the JSON key
 * "biography".
 */
package com.elratec.renretro.model.request;

import com.google.gson.annotations.SerializedName;

public class BiographyRequest {
    @SerializedName("biography")
    private String biography;

    public BiographyRequest(String biography) {
        this.biography = biography;
    }

    public String getBiography() {
        return biography;
    }
}
