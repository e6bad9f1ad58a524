/*
 * Request body with coordinates under "lat" and "lng". Both are primitive doubles, so they are
 * always sent, even when 0.0.
 */
package com.lorlalor.renretro.model.request;

import com.google.gson.annotations.SerializedName;

public class UserLocationRequest {

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    public UserLocationRequest(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
