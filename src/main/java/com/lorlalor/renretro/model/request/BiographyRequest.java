/*
 * Request body that holds one "biography" string, set in the constructor and written by Gson under
 * that key.
 */
package com.lorlalor.renretro.model.request;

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
