/*
 * Body carrying one integer score, serialized under "score" from the public userScore field.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class LeaderboardData {

    @SerializedName("score")
    public int userScore;

    public LeaderboardData(int userScore) {
        this.userScore = userScore;
    }
}
