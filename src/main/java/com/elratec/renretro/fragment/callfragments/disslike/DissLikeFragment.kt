/*
 * Runs the dislike step after a call. Okay reports a plain dislike and ends the call flow, while
 * the report link lets the user pick a reason. The chosen reason goes to the server through
 * updateCall, followed by misconductCall. For a random call in the random video game, a video-call
 * report follows, and that request ends the flow instead. Each path ends through
 * callLogicListener.finishCallProcess, and a failed request leaves the screen as it is.
 */
package com.elratec.renretro.fragment.callfragments.disslike

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.model.Call
import com.elratec.renretro.model.response.CallResponse
import com.elratec.renretro.model.response.CallWrapperResponse
import com.elratec.renretro.model.response.PostRequest
import com.elratec.renretro.model.response.VideoReportData
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.ui.BIDTextView
import com.elratec.renretro.ui.ReportReasonDialog
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.CallGameType
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.voip.CallSessionX
import com.elratec.renretro.voip.CallType

class DissLikeFragment : BaseFragment(R.layout.fragment_rate_disslike) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

       // Sets level 1 on the button's background drawable, which a level-aware drawable uses to
       // pick its look.
       requireView().findViewById<AppCompatButton>(R.id.btnOkay).background.level = 1
        requireView().findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener {
            BIDAppReporter.getInstance().reportBID_click_report()
            BIDReporter.reportJustDislike()
            callLogicListener?.finishCallProcess()
        }
        requireView().findViewById<BIDTextView>(R.id.user_report).setOnClickListener {
            BIDReporter.reportClickReport()
            // With no ended session, the report link does nothing.
            QBCallManager.getEndSession()?.let { callX -> showReportReasonDialog(callX) }
        }
    }

    private fun showReportReasonDialog(callX: CallSessionX) {
        ReportReasonDialog(baseContext) {
            // The dialog hands back the chosen reason, which is posted against the ended call's
            // id.
            postFeedback(it, callX.callID)
        }.show()
    }

    private fun reportUserForVideoCall(userID: String?) {
        api.setVideoCallReport(VideoReportData(userID ?: ""), object : ResponseListener<PostRequest> {
            override fun onResponseSuccess(response: PostRequest?) {
                // Only a non-null, successful response shows the toast and ends the flow; anything
                // else leaves the screen open.
                if (response != null) {
                    if (response.isSucces) {
                        // A detached fragment has no context, so the toast is skipped but the flow
                        // still ends.
                        context?.let { Toast.makeText(it, it.getString(R.string.reportResult), Toast.LENGTH_LONG).show() }
                        callLogicListener?.finishCallProcess()

                    }

                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }

            override fun loading(isLoading: Boolean) {

            }

        })
    }

    private fun postFeedback(response: Call.UserResponse, callID: String) {
        api.updateCall(CallResponse(response), callID, object : ResponseListener<CallWrapperResponse> {
            override fun onResponseSuccess(response: CallWrapperResponse) {
                printer("postCallResponse response$response")
                // The misconduct request is sent without a listener, so its result is not used.
                api.misconductCall(callID, null)
                // For a random call in the random video game, the video report path takes over and
                // shows the toast and ends the flow itself. Returning here keeps both from
                // happening twice.
                if (Constants.callGameType == CallGameType.RandomVideo) {
                    if (QBCallManager.getEndSession()!!.callType == CallType.RANDOM) {
                        QBCallManager.getEndSession()?.let { reportUserForVideoCall(it.userID) }
                        return
                    }
                }
                context?.let { Toast.makeText(it, it.getString(R.string.reportResult), Toast.LENGTH_LONG).show() }
                callLogicListener?.finishCallProcess()
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable) {
                // A failed update is only logged, and the user stays on this screen.
                Log.v("onResponseFailed", error.message + " : " + errorCode)
            }

            override fun loading(isLoading: Boolean) {

            }
        })
    }


    companion object {
        const val TAG = "DissLikeFragment"

        fun newInstance(): BaseFragment {
            val fragment = DissLikeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
