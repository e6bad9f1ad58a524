/*
 * Holds an overall "shouldUpdate" flag and a list of version records. Each record carries an
 * active flag, a numeric version, a forceUpdate flag and its "_id". Callers can compare their own
 * version against the list and check both the top-level flag and each entry's flags.
 */
package com.lorlalor.renretro.model.response;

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

    public class Version {
        @SerializedName("isActive")
        boolean isActive;
        /**
         * An Integer, so getVersion returns null when "version" is missing; compare with equals or
         * check for null before unboxing.
         */
        @SerializedName("version")
        Integer version;
        @SerializedName("forceUpdate")
        boolean forceUpdate;
        /**
         * The JSON key "_id" is mapped to objectId.
         */
        @SerializedName("_id")
        String objectId;

        public String getObjectId() {
            return objectId;
        }

        public Integer getVersion() {
            return version;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public boolean isActive() {
            return isActive;
        }
    }
}
