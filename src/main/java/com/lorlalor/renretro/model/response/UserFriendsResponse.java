/*
 * Groups three friend lists from one JSON body: incoming requests, the user's own pending requests
 * and accepted friends. It also carries a numeric reset time. Each getter returns the deserialized
 * list as is, or null for a missing key.
 */
package com.lorlalor.renretro.model.response;

import com.lorlalor.renretro.model.UserFriend;
import com.lorlalor.renretro.model.UserPendingFriend;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserFriendsResponse {

    /**
     * Entries use UserInComingFriends, which pairs a call id with a nested user, while outgoing
     * requests use UserPendingFriend.
     */
    @SerializedName("pendingIncomings")
    List<UserInComingFriends> userInComingFriends;

    @SerializedName("pendingRequests")
    List<UserPendingFriend> pendingRequests;

    @SerializedName("friendList")
    List<UserFriend> friendList;

    /**
     * The initializer sets it to 0, so a response without "resetTime" reads as 0.
     */
    @SerializedName("resetTime")
    public long resetTime = 0;

    public List<UserFriend> getFriendList() {
        return friendList;
    }

    public List<UserPendingFriend> getPendingRequests() {
        return pendingRequests;
    }

    public List<UserInComingFriends> getUserInComingFriends() {
        return userInComingFriends;
    }

    public long getResetTime() {
        return resetTime;
    }
}
