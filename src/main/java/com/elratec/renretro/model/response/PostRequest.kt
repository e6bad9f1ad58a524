/*
 * Gson fills isSucces from the JSON key success; if that key is missing, it keeps its default of
 * false.
 */
package com.elratec.renretro.model.response

import com.google.gson.annotations.SerializedName

class PostRequest {
    @SerializedName("success")
    var isSucces : Boolean = false

}
