/*
 * Wraps the call queue that Gson reads from the JSON key queue into the public field callList.
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QBCallList {

    @SerializedName("queue")
    @Expose
    public List<CallQueueItem> callList;
}
