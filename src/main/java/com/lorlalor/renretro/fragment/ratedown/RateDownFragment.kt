/*
 * Screen shown after a call is disliked, keyed by the call id from its navigation arguments. The
 * okay button records the dislike and returns to the previous screen. The report link opens a
 * reason dialog, and the chosen reason is sent as call feedback, the call is flagged as
 * misconduct, and the screen is closed. Only a successful feedback update publishes a WAITING_CALL
 * event on RxBus.
 */
package com.lorlalor.renretro.fragment.ratedown

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.model.Call
import com.lorlalor.renretro.model.response.CallResponse
import com.lorlalor.renretro.model.response.CallWrapperResponse
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.ui.BIDTextView
import com.lorlalor.renretro.ui.ReportReasonDialog
import com.lorlalor.renretro.utils.BIDAmplitudeReporter
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RateDownFragment : BaseFragment() {
    /**
     * Set in onViewCreated, so postFeedback and the report listener must only run after that, or
     * reading it throws.
     */
    lateinit var callID: String

    override fun getIndex(): Int {
        return 898787
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rate_disslike, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // navArgs reads the fragment's arguments, so this screen must be opened with KEYCALLID
        // supplied.
        val bundle: RateDownFragmentArgs by navArgs()
        callID = bundle.KEYCALLID

        val userJustDisslikeButton = requireView().findViewById<AppCompatButton>(R.id.btnOkay)
        val wrappedDrawable = userJustDisslikeButton.background
        // The level only changes what is drawn if the button's background reacts to levels.
        wrappedDrawable.level = 1

        requireView().findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BIDAppReporter.getInstance().reportBID_click_report()
                BIDReporter.reportJustDislike()
                // Leaves without sending any feedback for the call.
                findNavController().popBackStack()
            }

        })

        requireView().findViewById<BIDTextView>(R.id.user_report).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BIDReporter.reportClickReport()
                showReportReasonDialog()
            }
        })

    }

    /**
     * Subscribes straight away, sending the reason wrapped in a CallResponse for callID. Success
     * emits the returned call and then completes. Since the subscriber only logs and uses RxBus,
     * completion can still publish after the screen has popped.
     */
    private fun postFeedback(userResponse: Call.UserResponse) {
        var postFeedback: Observable<Call>? = null
        postFeedback = Observable.create<Call> {
            getApi().updateCall(CallResponse(userResponse), callID, object : ResponseListener<CallWrapperResponse> {
                override fun loading(isLoading: Boolean) {

                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    Log.v("onResponseFailed", error.message + " : " + errorCode)
                    // The original error is replaced by a fixed message, and the error code only
                    // reaches the log.
                    it.onError(Exception("DissLike postFeedback Exception"))

                }

                override fun onResponseSuccess(response: CallWrapperResponse) {
                    printer("postCallResponse response" + response);
                    it.onNext(response.call);
                    it.onComplete()
                }
            })
        }
        postFeedback.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Call> {
            override fun onComplete() {
                // Reached only after onResponseSuccess, so a failed update publishes nothing.
                RxBus.publish(RxEvent.EventMainFragment(Constants.FragmentState.WAITING_CALL, "feedback complete"))
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: Call) {
                Log.v("Hello Updated Call", t.objectID)
            }

            override fun onError(e: Throwable) {

            }
        })
    }

    override fun isTabFragment() = false

    override fun getRootView(): ViewGroup {
        // Returns a new empty layout on each call, not the inflated one.
        return LinearLayout(baseContext);
    }


    private val reportReasonListener = object : ReportReasonDialog.ReportReasonDialogListener {
        override fun onReported(response: Call.UserResponse) {
            // Starts the feedback request before the misconduct call; misconductCall gets no
            // listener, so its result is not observed here.
            postFeedback(response);
            getApi().misconductCall(callID, null);
            // findNavController throws IllegalStateException when no NavController is found;
            // catching it lets the closing report below still run.
            try {
                findNavController().popBackStack();
            } catch (e: IllegalStateException) {
            }
            BIDReporter.reportCancelReport();
        }
    }

    private fun showReportReasonDialog() {
        // The dialog gets baseContext and the shared listener, and the page visit is recorded
        // right after it is shown.
        com.lorlalor.renretro.ui.ReportReasonDialog(baseContext, reportReasonListener).show()
        BIDAmplitudeReporter.getInstance().reportPageVisit("Report Detail", null)

    }

}
