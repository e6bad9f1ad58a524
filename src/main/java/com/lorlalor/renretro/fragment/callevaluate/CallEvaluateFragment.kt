/*
 * Shows a post-call rating screen. It reads navigation arguments about the call partner, fills the
 * name, level, avatar and bio views, and wires the like, dislike, skip and second-chance buttons.
 * Like and dislike each send the user's verdict through postFeedback, report the click, and then
 * navigate using the last call session from qbCallManagerKt. onAttach casts the host context to
 * both NavigationViewController and IChangeTab, so the host must implement both. onResume hides
 * the host's navigation view under the key "callevaluate".
 */
package com.lorlalor.renretro.fragment.callevaluate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.IChangeTab
import com.lorlalor.renretro.activity.NavigationViewController
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.model.Call
import com.lorlalor.renretro.model.response.CallResponse
import com.lorlalor.renretro.model.response.CallWrapperResponse
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.BIDCircularImageView
import com.lorlalor.renretro.ui.BIDTextView
import com.lorlalor.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.GoldConstant
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.PiccassoUtil
import com.lorlalor.renretro.utils.UserAmount
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CallEvaluateFragment : BaseFragment() {

    /**
     * Set from the host in onAttach; the second-chance button uses it to switch the host to its
     * second-chance tab.
     */
    var iChangeTab: IChangeTab? = null
    private var navigationViewController: NavigationViewController? = null
    /**
     * True only when the USERPREM argument equals "1"; it decides whether the premium badge over
     * the avatar is shown.
     */
    private var userPrem: Boolean = false
    private var callID: String? = ""
    private var nickname: String? = ""
    private var level: String? = ""
    private var calledID: String? = ""
    private var avatarUrl: String? = ""
    /**
     * "BIO" works as a marker for no bio: onViewCreated shows empty text while bio still equals
     * it.
     */
    private var bio: String = "BIO"
    override fun getRootView(): ViewGroup {
        return LinearLayout(baseContext)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement NavigationViewController; the
        // next line has the same requirement for IChangeTab.
        navigationViewController = context as NavigationViewController
        iChangeTab = context as IChangeTab
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_evaluate_call_v2, container, false)


    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args: CallEvaluateFragmentArgs by navArgs()
        callID = args.getCALLID()
        nickname = args.getNICKNAME()
        level = args.getLEVEL()
        calledID = args.getCALLEDID()
        avatarUrl = args.getAVATARURL()
        bio = args.getBIO()
        // Any other value, such as "0", "true" or null, leaves userPrem false.
        userPrem = args.getUSERPREM() == "1"
        val like =requireView().findViewById<RelativeLayout>(R.id.diss_like)
        val background = like.background
        // Sets the drawable level of the dislike button's background to 1, which level-aware
        // drawables such as LevelListDrawable use to choose what they draw.
        background.level = 1

        requireView().findViewById<BIDTextView>(R.id.pass_evaluate).setOnClickListener{passEvaluate()}
        val levelView = requireView().findViewById<TextView>(R.id.level_bar)


        levelView.text = level

        val nameTv = requireView().findViewById<AppCompatTextView>(R.id.user_name)

        nameTv.text = nickname
        // The !! throws NullPointerException if the AVATARURL argument is null. When the URL does
        // not start with "http", neither the image nor the premium badge is touched, so both keep
        // their layout defaults.
        if (avatarUrl!!.startsWith("http")) {

            PiccassoUtil.showImage("CallEvaluate", avatarUrl, requireView().findViewById<BIDCircularImageView>(R.id.avatarv2))
            if (userPrem) {
                requireView().findViewById<AppCompatImageView>(R.id.avatar_premium).show()
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.avatar_premium).gone()
            }
        }
        if (bio != "BIO") {
            val bioView = requireView().findViewById<AppCompatTextView>(R.id.user_text)
            bioView.text = bio
        } else {
            val bioView = requireView().findViewById<AppCompatTextView>(R.id.user_text)
            bioView.text = ""
        }

        // postFeedback only starts an asynchronous request, so like() navigates without waiting
        // for the server to answer.
        requireView().findViewById<RelativeLayout>(R.id.like).setOnClickListener {
            postFeedback(Call.UserResponse.UserResponseLike)
            BIDAppReporter.getInstance().reportCall(Call.UserResponse.UserResponseLike)
            BIDReporter.reportClickLike()
            like()
        }

        requireView().findViewById<RelativeLayout>(R.id.diss_like).setOnClickListener {
            postFeedback(Call.UserResponse.UserResponseDislike)
            BIDAppReporter.getInstance().reportCall(Call.UserResponse.UserResponseDislike)
            BIDReporter.reportClickDislike()
            dissLike()
        }

        // The button text joins the recovery title, a space, and the coin string formatted with
        // GoldConstant.initiateLastCall, and ends with a trailing space.
        if (Constants.isSecondChanceAvailable){
            requireView().findViewById<AppCompatButton>(R.id.secondChance).text = baseContext.getString(R.string.idle_call_recovery_title) + " " + baseContext.getString(R.string.coin_recover_friend,GoldConstant.initiateLastCall) + " "
            requireView().findViewById<AppCompatButton>(R.id.secondChance).setOnClickListener {
                // Compares the balance with the cost. For example, a balance of 5 against a cost
                // of 10 opens the no-gold dialog, while a balance of 10 or more reports the click
                // and asks the host to switch tabs.
                if (UserAmount.getAmount() < GoldConstant.initiateLastCall){
                    BIDTokenDialogManager.noGold(baseContext, getString(R.string.coin_insufficient_alert_call_message),
                        object : NoGoldDialog.Listener {
                            override fun buyGold() {
                                BIDReporter.reportShowCoins("secondChance")
                                baseContext.openPurchaseKTPage("CallEvaluate",SubscribeActivityKT.token)
                            }

                            // Closing the dialog without buying needs no extra handling here.
                            override fun dismiss() { }
                        }
                    )

                }else{
                    BIDReporter.reportSecondChance("LastCallFromFeedBack_clicked")
                    iChangeTab?.changeTabSecondChance("initiateLastCallFromFeedBack")
                }
            }
        }else {
            requireView().findViewById<AppCompatButton>(R.id.secondChance).gone()
        }
    }

    override fun getIndex() = 39258230

    override fun isTabFragment() = false

    override fun onResume() {

        super.onResume()
        navigationViewController?.hide("callevaluate")
    }

    /*
    * Like
    * */
    fun like() {
        // If there is no last call session, the method returns and stays on this screen. Otherwise
        // it copies the session's avatar, IDs, score, nickname and premium flag into the RateUp
        // action's arguments.
        val callSession = qbCallManagerKt().getLastCallSession()
        if (callSession != null){
            var action = CallEvaluateFragmentDirections.actionCallEvaluateFragmentToRateUpFragment2()
            action.setAVATAR(callSession.userAvatarUrl)
            action.setCALLEDID(callSession.calledUserId)
            action.setCALLID(callSession.callID)
            action.setCALLINITID(callSession.callInitiatorUserId)
            action.setLEVEL(callSession.userScore)
            action.setNICKNAME(callSession.userNickname)
            action.setPREMIUM(callSession.userPremium)

            try{
                // navigate throws IllegalArgumentException when the action cannot be reached from
                // the current destination. The catch logs that case instead of crashing.
                findNavController().navigate(action)
            }catch(e: IllegalArgumentException){
                Log.v("NavigationError",e.localizedMessage)
            }
        }
    }

    /*
    * Dissllike
    * */
    fun dissLike() {

        // The session lookup sits inside the try as well, so an IllegalStateException from the
        // lookup or from navigation is both logged and reported.
        try{
            val callSession = qbCallManagerKt().getLastCallSession()
            if (callSession != null){
                val action = CallEvaluateFragmentDirections.actionCallEvaluateFragmentToRateDownFragment()
                action.setKEYCALLID(callSession.callID)
                findNavController().navigate(action)
            }

        }catch(e: IllegalArgumentException){
            Log.v("NavigationError",e.localizedMessage)
        }catch (e: IllegalStateException){
            Log.v("CallSession",e.localizedMessage)
            BIDAppReporter.getInstance().reportDisslikeError(e.localizedMessage.toString())
        }

    }


    /*
    * Passes to dismiss the fragment
    * */
    fun passEvaluate() {
        BIDReporter.reportSkipScore()
        BIDAppReporter.getInstance().reportBID_skip_score()
        // Returns to the previous destination without posting any feedback.
        findNavController().popBackStack()
    }

    private fun postFeedback(userResponse: Call.UserResponse) {

        // Turns the callback-based api.updateCall into an Observable. Success emits the returned
        // call and then completes. Failure emits an Exception with a fixed message, so errorCode
        // and the original throwable are not passed on.
        val observable = Observable.create<Call> { e ->
            api.updateCall(
                    CallResponse(userResponse),
                    callID,
                    object : ResponseListener<CallWrapperResponse> {
                        override fun onResponseSuccess(response: CallWrapperResponse) {
                            e.onNext(response.call)
                            e.onComplete()
                        }

                        override fun onResponseFailed(errorCode: Int, error: Throwable) {
                            e.onError(Exception("CallEvulatate post feedback"))
                        }

                        // The loading state is ignored because this screen shows no progress
                        // indicator for the request.
                        override fun loading(isLoading: Boolean) {

                        }
                    })
        }

        // subscribeOn(Schedulers.io()) runs the create block, and so the updateCall invocation, on
        // an io thread. observeOn delivers the log-only callbacks on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Call> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(call: Call) {
                        // The only use of the returned call is to log its objectID; no view is
                        // updated.
                        Log.v("Hello Updated Call", call.objectID)
                    }

                    override fun onError(e: Throwable) {
                        // Failures are only logged, so the user is not told when feedback failed
                        // to post.
                        Log.v("CallEvaluate", e.toString())
                    }

                    override fun onComplete() {

                    }
                })


    }


}
