/*
 * Request body that reports the device language and app version. The constructor fixes "platform"
 * to "android", so callers cannot change it.
 */
package com.lorlalor.renretro.model.request;

import com.google.gson.annotations.SerializedName;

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
