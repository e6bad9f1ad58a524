/*
 * One leaderboard row read from JSON: user id, score and rank, with both ints left at 0 when
 * absent.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class LeaderboardResponse {

    @SerializedName("user")
    public String userID;

    @SerializedName("score")
    public int userScore;

    @SerializedName("rank")
    public int userRank;
}
