/*
 * Version check result: a shouldUpdate flag plus a list of Version entries, each with its id,
 * forceUpdate and isActive flags and a version number.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VersionsResponse {
    @SerializedName("shouldUpdate")
    boolean shouldUpdate;

    @SerializedName("versions")
    List<Version> versions;

    public List<Version> getVersions() {
        return versions;
    }

    public boolean isShouldUpdate() {
        return shouldUpdate;
    }

    /**
     * Non-static inner class read only through its getters.
     */
    public class Version {
        @SerializedName("_id")
        String objectId;

        @SerializedName("forceUpdate")
        boolean forceUpdate;

        @SerializedName("isActive")
        boolean isActive;

        /**
         * Integer, so a missing number is null, and unboxing it into an int would throw
         * NullPointerException.
         */
        @SerializedName("version")
        Integer version;

        public String getObjectId() {
            return objectId;
        }

        public Integer getVersion() {
            return version;
        }

        public boolean isActive() {
            return isActive;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }
    }
}
