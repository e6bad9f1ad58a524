/*
 * Friend data read in one response: friends, pending requests, pending incomings as
 * UserInComingFriends, a liked list and a reset time, each exposed by a getter.
 */
package com.elratec.renretro.model.response;

import com.elratec.renretro.model.UserFriend;
import com.elratec.renretro.model.UserPendingFriend;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserFriendsResponse {
    @SerializedName("friendList")
    List<UserFriend> friendList;

    @SerializedName("pendingRequests")
    List<UserPendingFriend> pendingRequests;

    @SerializedName("pendingIncomings")
    List<UserInComingFriends> userInComingFriends;

    /**
     * Initialized to 0, which remains when "resetTime" is absent.
     */
    @SerializedName("resetTime")
    public long resetTime = 0;

    /**
     * Element type is Object, so Gson yields its generic maps, lists, strings or doubles instead
     * of a model class.
     */
    @SerializedName("likedList")
    List<Object> likedList;

    public List<UserFriend> getFriendList() {
        return friendList;
    }

    public List<UserPendingFriend> getPendingRequests() {
        return pendingRequests;
    }

    public long getResetTime() {
        return resetTime;
    }

    public List<UserInComingFriends> getUserInComingFriends() {
        return userInComingFriends;
    }

    public List<Object> getLikedList() {
        return likedList;
    }
}
