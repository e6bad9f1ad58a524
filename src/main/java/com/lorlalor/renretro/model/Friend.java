/*
 * Plain record of a friend link, with public fields and no serialization annotations.
 */
package com.lorlalor.renretro.model;

import java.util.Date;

public class Friend {

    public String id;
    public boolean isOnline;
    public String nickname;
    public String initiator;
    public String receiver;
    public Date updatedAt;
    public Date createdAt;
    public String call;
    public int __v;

    public int voiceId;

}
