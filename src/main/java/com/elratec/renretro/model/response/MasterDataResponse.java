/*
 * Holds a text in a given language plus an integer dataType and createdAt and updatedAt kept as
 * raw strings; there are no getters.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class MasterDataResponse {
    @SerializedName("text")
    private String text;

    @SerializedName("language")
    private String language;

    @SerializedName("dataType")
    private int dataType;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;
}
