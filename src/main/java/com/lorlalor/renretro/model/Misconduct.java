/*
 * Gson-filled report naming the reported user, the reporting user and the call it concerns. These
 * come from the JSON keys reported, reporter and duringCall.
 */
package com.lorlalor.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Misconduct {

    @Expose
    @SerializedName("reported")
    private User reportedUser;

    @Expose
    @SerializedName("reporter")
    private User reporterUser;

    @Expose
    @SerializedName("duringCall")
    private Call call;

    public User getReportedUser() {
        return reportedUser;
    }

    public User getReporterUser() {
        return reporterUser;
    }

    public Call getCall() {
        return call;
    }
}
