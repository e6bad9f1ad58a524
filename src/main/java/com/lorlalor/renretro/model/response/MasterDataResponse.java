/*
 * A text entry with an integer data type, a language and creation and update timestamps. The
 * timestamps stay as the raw strings the JSON holds.
 */
package com.lorlalor.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class MasterDataResponse {

    @SerializedName("text")
    private String text;

    @SerializedName("dataType")
    private int dataType;

    @SerializedName("language")
    private String language;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;
}
