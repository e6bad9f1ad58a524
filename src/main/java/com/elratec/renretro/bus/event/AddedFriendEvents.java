/*
 * Carries a user's nickname, avatar, level, call id and premium flag, plus a friend-added flag, as
 * one event object. Only the friend-added flag can change after construction. The constructor
 * takes level before callID, unlike the field order, and both are Strings, so swapped arguments
 * still compile.
 */
package com.elratec.renretro.bus.event;

public class AddedFriendEvents {
    private String nickname;
    private String avatar;
    private boolean isPremium;
    private String callID;
    private String level;
    private boolean isAddedFriend;

    public AddedFriendEvents(String nickname, String avatar, String level, String callID, boolean isPremium, boolean isAddedFriend) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.isPremium = isPremium;
        this.callID = callID;
        this.level = level;
        this.isAddedFriend = isAddedFriend;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLevel() {
        return level;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCallID() {
        return callID;
    }

    public boolean isAddedFriend() {
        return isAddedFriend;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setAddedFriend(boolean addedFriend) {
        isAddedFriend = addedFriend;
    }
}
