/*
 * Response unwrapping a single Channel object from the JSON key "channel"; null when the key is
 * missing.
 */
package com.elratec.renretro.model.response;

import com.elratec.renretro.model.Channel;
import com.google.gson.annotations.SerializedName;

public class ChannelResponse {

    @SerializedName("channel")
    private Channel channel;

    public Channel getChannel() {
        return channel;
    }
}
