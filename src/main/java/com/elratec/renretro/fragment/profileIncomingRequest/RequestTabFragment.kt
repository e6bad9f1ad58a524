/*
 * Shows the user's incoming friend requests and outgoing pending requests as two lists, both read
 * from the shared FriendManager lists. onCreateView builds the presenter and the UserViewModel,
 * tells the presenter the fragment is live and asks it to fetch friends. The presenter then calls
 * back through the View interface: initView builds the lists, updateViewData refreshes them, and
 * openFriendAdded or openSubscriptionDialog react to an accept. To accept a request, the code
 * first loads the current user with getUserSync, then passes that user and the request to
 * presenter.addIncomingFriend.
 */
package com.elratec.renretro.fragment.profileIncomingRequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretro.biduilibrary.models.user.User
import com.bumptech.glide.Glide
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentIncomingFriendsBinding
import com.elratec.renretro.databinding.NewFriendAddedBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoRegular
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.model.response.UserInComingFriends
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.UserObject
import com.github.hariprasanths.bounceview.BounceView
import java.util.Date

class RequestTabFragment : BaseFragment(),IncomingRequestContractInterface.View {
    lateinit var inComingFriendsAdapter: InComingFriendAdapter
    lateinit var outgoingFriendsAdapter: OutgoingFriendAdapter
    lateinit var presenter: IncomingPresenter
    /**
     * Set only by newInstance and not stored in the arguments bundle, so an instance built any
     * other way has this as null.
     */
    var trigger: OnTrigerInComingFriend? = null

    private var _binding: FragmentIncomingFriendsBinding? = null
    /**
     * Throws if read while _binding is null, which is the case before onCreateView assigns it.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(trigger: OnTrigerInComingFriend): RequestTabFragment{
            val fragment = RequestTabFragment()
            val args = Bundle()
            fragment.trigger = trigger
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)
        _binding  = FragmentIncomingFriendsBinding.inflate(inflater, container, false)
        // The presenter is created before fetchFriends is called, because the presenter's
        // callbacks reach this fragment through the View interface.
        presenter = IncomingPresenter(this,api)
        // Assigned before fetchFriends, so the click handlers created later in initView can use
        // it.
        userViewmodel = ViewModelProvider(this, UserViewModelFactory(api,
            baseContext.persistanceLayer)
        ).get(UserViewModel::class.java)
        // The live flag is set before the fetch starts, and onPause clears it again.
        presenter.isFragmentLive(true)
        presenter.fetchFriends()

        return binding.root
    }
    lateinit var userViewmodel: UserViewModel

    override fun isFragmentLiveView(): Boolean {
        return isFragmentLive
    }

    // Shows the seconds left until the incoming requests reset.
    private fun setTime() {
        // Converts milliseconds to seconds to match resetTime. For example, if resetTime is 3600
        // seconds after now, the timer gets 3600; once resetTime has passed, diff is negative.
        val currentTime = Date().time / 1000
        val diff = FriendManager.resetTime - currentTime
        if (binding.incomingTimer != null)
            binding.incomingTimer.setTimer(diff)

    }


    override fun initView() {
        // The reset timer is shown only while there is at least one incoming request.
        if (FriendManager.inComingFriends.isEmpty()){
            binding.timerLyt.gone()
        }else{
            binding.timerLyt.show()
            setTime()
        }

        if (FriendManager.inComingFriends.isNotEmpty()){
            binding.incomingLayout.show()
        }else{
            binding.incomingLayout.gone()
        }

        if (FriendManager.pendingFriendRequests.isNotEmpty()){
            binding.outgoingLayout.show()
        }else{
            binding.outgoingLayout.gone()
        }
        // `and` evaluates both sides. The empty message appears only when both lists are empty.
        if (FriendManager.pendingFriendRequests.isEmpty() and FriendManager.inComingFriends.isEmpty()){
            binding.emptyTextLyt.show()
        }else{
            binding.emptyTextLyt.gone()
        }
        // The adapter is given FriendManager's list object itself. A tap loads the current user
        // and then accepts the request with the default premium setting.
        inComingFriendsAdapter = InComingFriendAdapter(requireActivity(),FriendManager.inComingFriends,object : OnItemClickListener {
            override fun onClick(userInComingFriends: UserInComingFriends) {
                userViewmodel.getUserSync("inComing",object : UserViewModel.UserCallBack{
                    override fun get(user: User) {
                        presenter.addIncomingFriend(userInComingFriends,user)
                    }
                })
            }})
        binding.inComingRecycler.layoutManager = LinearLayoutManager(context)
        binding.inComingRecycler.itemAnimator = DefaultItemAnimator()
        binding.inComingRecycler.adapter = inComingFriendsAdapter

        // Outgoing rows get no click listener, so pending requests are only displayed.
        outgoingFriendsAdapter = OutgoingFriendAdapter(requireActivity(),FriendManager.pendingFriendRequests)
        binding.outgoingRecycler.layoutManager = LinearLayoutManager(context)
        binding.outgoingRecycler.itemAnimator = DefaultItemAnimator()
        binding.outgoingRecycler.adapter = outgoingFriendsAdapter


    }


    /**
     * Recomputes visibility from FriendManager rather than from the response. The timer is hidden
     * here when incoming is empty, but it is never re-shown or restarted here.
     */
    override fun updateViewData(response : UserFriendsResponse) {
        if (FriendManager.inComingFriends.isNotEmpty()){
            binding.incomingLayout.show()
        }else{
            binding.incomingLayout.gone()
            binding.timerLyt.gone()
        }

        if (FriendManager.pendingFriendRequests.isNotEmpty()){
            binding.outgoingLayout.show()
        }else{
            binding.outgoingLayout.gone()
        }
        if (FriendManager.pendingFriendRequests.isEmpty() and FriendManager.inComingFriends.isEmpty()){
            binding.emptyTextLyt.show()
        }else{
            binding.emptyTextLyt.gone()
        }
        // Both adapters are lateinit, so initView must have run before this method is called.
        inComingFriendsAdapter.updateRcyclerData(FriendManager.inComingFriends)
        outgoingFriendsAdapter.updateRcyclerData(FriendManager.pendingFriendRequests)
    }

    /**
     * Refreshes the lists asynchronously through FriendManager.fetch and shows the "friend added"
     * dialog right away, without waiting for the fetch to finish.
     */
    override fun openFriendAdded(
        userInComingFriends: UserInComingFriends,
        friendRequestLimit : Int
    ) {
        FriendManager.fetch {
            updateViewData(it)
        }
        newFriendAddedDialog(userInComingFriends)
    }

    override fun loading(isShow: Boolean) {

    }

    /**
     * Offers two choices: pay gold to add the friend anyway, or upgrade through the subscription
     * purchase.
     */
    override fun openSubscriptionDialog(userInComingFriends: UserInComingFriends) {
        Dialog.addFriendNoLimit(layoutInflater,
            requireActivity(),
            userInComingFriends,
            friendAddedClicked = {
                if (UserAmount.amount_2 < GoldConstant.addFriend){
                    // Reached when the balance is below the cost. For example, a balance of 40
                    // against a cost of 50 lands here, and the dialog's result opens the gold
                    // purchase flow.
                    Dialog.insufficientGoldDialog(
                        layoutInflater, baseContext, getString(
                            R.string.coin_insufficient_alert_message
                        ), result = {
                            baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
                        })
                }else{
                    // The balance covers the cost, so the request is accepted with isPremiumMember
                    // = true.
                    userViewmodel.getUserSync("inComing",object : UserViewModel.UserCallBack{
                        override fun get(user: User) {
                            presenter.addIncomingFriend(userInComingFriends,user, isPremiumMember = true)
                        }
                    })


                }

            }, upgradePlus = {
                baseContext.goToInAppPurchase(InAppPurchaseType.SUBSCRIPTION)


            })
    }

    /**
     * Builds a one-off dialog from a freshly inflated layout, filling in the new friend's avatar,
     * premium badge, level and nickname.
     */
    private fun newFriendAddedDialog(userInComingFriends: UserInComingFriends){
        val newFriendAddedLayoutBinding = NewFriendAddedBinding.inflate(layoutInflater)

        Dialog.special(
            requireActivity(),
            newFriendAddedLayoutBinding
        ) { myDialog ->
            Glide.with(this.requireActivity())
                .load(userInComingFriends.user.avatar.url)
                .into(newFriendAddedLayoutBinding.avatarChange)
            // The premium badge is shown only when the added user is premium.
            if(userInComingFriends.user.isPremium){
                newFriendAddedLayoutBinding.premiumImage.show()
            }else{
                newFriendAddedLayoutBinding.premiumImage.gone()
            }


            newFriendAddedLayoutBinding.levelBar.text =
                userInComingFriends.user.level.level

            BounceView.addAnimTo(newFriendAddedLayoutBinding.action)
            newFriendAddedLayoutBinding.message.setLatoSemiBold(requireActivity())
            // Both the dismiss button and the action button close the dialog and fetch friends
            // again, so the lists reflect the accepted request.
            newFriendAddedLayoutBinding.dismiss.setOnClickListener {
                myDialog.dismiss()
                presenter.fetchFriends()
            }
            newFriendAddedLayoutBinding.friendName.text = userInComingFriends.user.nickname
            newFriendAddedLayoutBinding.friendName.setLatoRegular(requireActivity())
            newFriendAddedLayoutBinding.action.setOnClickListener {
                myDialog.dismiss()
                presenter.fetchFriends()

            }
            myDialog.show()
        }
    }
    /**
     * Inherits onClick from IncomingFragment.OnItemClickListener, so InComingFriendAdapter can be
     * given this fragment's listener type.
     */
    interface OnItemClickListener : IncomingFragment.OnItemClickListener

    override fun isProfilePage(): Boolean {
        // True only while UserObject.currentTab equals 4.
        return UserObject.currentTab == 4
    }

    /**
     * Has no effect for this fragment.
     */
    override fun changeRootLytViewWeight(weight: Float) {}
    override fun isTabFragment(): Boolean {
        return false
    }
    override fun onPause() {
        super.onPause()
        // This is only set back to true in onCreateView, so the flag stays false after a resume
        // that does not recreate the view.
        presenter.isFragmentLive(false)
    }
}
