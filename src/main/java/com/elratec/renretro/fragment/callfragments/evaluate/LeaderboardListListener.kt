/*
 * When the leaderboard list arrives, fetches the current user's own rank and score, then builds
 * the leaderboard RecyclerView. If the user's rank lies past the end of the list, a row for them
 * is appended using the nickname and avatar of the given User. The list then starts at the user's
 * row. Loading states and failures of both requests are ignored.
 */
package com.elratec.renretro.fragment.callfragments.evaluate

import androidx.recyclerview.widget.LinearLayoutManager

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.BounceEdgeEffectFactory
import com.elratec.renretro.model.response.LeaderboardResponse
import com.elratec.renretro.model.response.LeaderboardUserResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.CenterSmoothScroller

class LeaderboardListListener (private val fragment: CallEvaluateGameFragment, private val user:User) : ResponseListener<ArrayList<LeaderboardUserResponse>> {
    override fun loading(isLoading: Boolean) {

    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {

    }

    /**
     * Both the list and the user's own entry are dereferenced with !!, so a null from either
     * request throws.
     */
    override fun onResponseSuccess(response: ArrayList<LeaderboardUserResponse>?) {

        var isUserInList=false
        fragment.api.getLeaderBoard(object : ResponseListener<LeaderboardResponse> {
            override fun loading(isLoading: Boolean) {}
            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
            override fun onResponseSuccess(responseMe: LeaderboardResponse?) {

                // The current user is appended when their rank lies beyond the fetched list
                if(response!!.size<responseMe!!.userRank)
                {
                    // Example: with 50 rows and rank 120, one row is appended and the user sits at
                    // index 50.
                    isUserInList=false
                    response.add(LeaderboardUserResponse(responseMe.userID,responseMe.userScore,user.nickname,user.avatar.url))
                }
                else
                { isUserInList=true}

                // A new layout manager is attached on every successful response, replacing any
                // earlier one.
                val lineareLayoutMannager = LinearLayoutManager(fragment.baseContext, LinearLayoutManager.VERTICAL, false)
                fragment.binding?.boardRecyclerView?.layoutManager = lineareLayoutMannager
                fragment.binding?.boardRecyclerView?.edgeEffectFactory = BounceEdgeEffectFactory()
                val centerSmoothScroller = CenterSmoothScroller(fragment.binding?.boardRecyclerView?.context)


                // The adapter gets the flag and the rank, so it can tell whether the user's row is
                // inside the ranked list or appended.
                val adaptor = LeaderBoardAdaptor(fragment.myID, fragment.baseContext, fragment.typface, response,isUserInList,responseMe.userRank)
                if(isUserInList)
                {
                    centerSmoothScroller.targetPosition=responseMe.userRank-1
                }
                else
                {
                    centerSmoothScroller.targetPosition=response.size-1}


                // Rank 7 in a 50-row list gives position 6; rank 50 with 50 rows also counts as
                // inside the list and gives position 49.
                lineareLayoutMannager.scrollToPosition(if(isUserInList)responseMe.userRank-1 else response.size-1)
                // The adapter is attached after the position is requested, and the layout manager
                // applies it at the first layout.
                fragment.binding?.boardRecyclerView?.adapter = adaptor
            }
        })

    }
}
