/*
 * Leaderboard entry joining a user's id, score, nickname and avatar URL; all fields are public and
 * mapped to "user", "score", "nickname" and "avatarUrl".
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class LeaderboardUserResponse {

    @SerializedName("user")
    public String userID;

    @SerializedName("score")
    public int userScore;

    @SerializedName("nickname")
    public String userNickname;

    @SerializedName("avatarUrl")
    public String userAvatarUrl;

    /**
     * Lets code build an entry directly with all four values set at once.
     */
    public LeaderboardUserResponse(String userID, int userScore, String userNickname, String userAvatarUrl) {
        this.userID = userID;
        this.userScore = userScore;
        this.userNickname = userNickname;
        this.userAvatarUrl = userAvatarUrl;
    }
}
