/*
 * Wraps the call queue list that Gson reads from the JSON key queue.
 */
package com.lorlalor.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QBCallList {

    @Expose
    @SerializedName("queue")
    public List<CallQueueItem> callList;

}
