/*
 * Records a misconduct report parsed by Gson: the reporting user, the reported user and the call
 * it happened in, read from the keys reporter, reported and duringCall.
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Misconduct {

    @SerializedName("reporter")
    @Expose
    private User reporterUser;

    @SerializedName("reported")
    @Expose
    private User reportedUser;

    @SerializedName("duringCall")
    @Expose
    private Call call;

    public Call getCall() {
        return call;
    }

    public User getReportedUser() {
        return reportedUser;
    }

    public User getReporterUser() {
        return reporterUser;
    }
}
