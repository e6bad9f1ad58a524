/*
 * Deprecated body reporting device language and app version; the constructor fixes platform to
 * "android", so callers cannot set it.
 */
package com.elratec.renretro.model.request;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class UserDeviceLanguage {
    @SerializedName("deviceLanguage")
    String deviceLanguage;
    @SerializedName("appVersion")
    String appVersion;
    @SerializedName("platform")
    String platform;

    public UserDeviceLanguage(String deviceLanguage, String appVersion) {
        this.deviceLanguage = deviceLanguage;
        this.appVersion = appVersion;
        this.platform = "android";
    }

}
