/*
 * Unpacks a Channel object nested under the JSON key "channel"; getChannel returns null when that
 * key is absent.
 */
package com.lorlalor.renretro.model.response;

import com.lorlalor.renretro.model.Channel;
import com.google.gson.annotations.SerializedName;

public class ChannelResponse {

    @SerializedName("channel")
    private Channel channel;

    public Channel getChannel() {
        return channel;
    }
}
