/*
 * Body sending a coordinate pair as "lat" and "lng"; both are primitive doubles, so both keys are
 * always written.
 */
package com.elratec.renretro.model.request;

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
