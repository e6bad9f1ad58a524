/*
 * Shows the user's removed friends and lets them recover one for gold. onCreateView creates the
 * view model, registers observers for the recovery result and the trash list, and then requests
 * the list. A successful recovery refreshes the gold amount in the parent ProfileTabFragment,
 * shows the recovered friend in a dialog and re-requests the list so it redraws. A failed recovery
 * that carries a message shows the insufficient-gold dialog. Each loaded list saves its size under
 * "TRASH_COUNT" and is drawn in reverse order.
 */
package com.elratec.renretro.fragment.trashFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.AgainFriendDialogBinding
import com.elratec.renretro.databinding.FragmentTrashFriendsBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoRegular
import com.elratec.renretro.extentions.show
import com.elratec.renretro.fragment.profile.ProfileTabFragment
import com.elratec.renretro.model.gold.RemovedFriend
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.MMKVModule
import com.elratec.renretro.utils.Status
import com.github.hariprasanths.bounceview.BounceView

class FriendTrashFragment() : BaseFragment() {

    companion object {
        fun newInstance(): FriendTrashFragment {
            val args = Bundle()
            val fragment = FriendTrashFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentTrashFriendsBinding? = null
    lateinit var trashFriendViewModel: TrashFriendViewModel
    private var friendTrashAdapter: FriendTrashAdapter? = null

    /**
     * Throws while _binding is null, so it may only be read after onCreateView has inflated the
     * layout.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTrashFriendsBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment and built through a factory that receives the
        // fragment's api.
        trashFriendViewModel = ViewModelProvider(
            this,
            TrashFriendViewModelFactory(
                this@FriendTrashFragment.api
            )
        )[TrashFriendViewModel::class.java]

        trashFriendViewModel.recoverFriend.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Requires the fragment to be hosted inside ProfileTabFragment, because this
                    // cast throws for any other parent.
                    it?.data?.let {
                        (parentFragment as ProfileTabFragment).let { parentFrgmnt ->
                            api.setAmount {
                                // Runs once api.setAmount calls back, so the parent shows the gold
                                // balance after the spend.
                                parentFrgmnt.setGoldAmount()
                            }
                        }
                        showOpenRetrievedDiaglog(it)
                        // Re-fetching the list fires the trashFriendList observer below, which
                        // redraws the list without the recovered friend.
                        trashFriendViewModel.getRemovedFriends()
                    }
                }
                Status.ERROR -> {
                    // An ERROR whose message is null is ignored and shows no dialog.
                    it.message?.let {
                        Log.v("TrashFragment", "it: $it")
                        showNoGoldDialog()
                    }
                }
                else -> {}
            }
        }

        trashFriendViewModel.trashFriendList.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Results that arrive when isFragmentLive is false are dropped, so neither
                    // the count is saved nor the list drawn.
                    if (isFragmentLive) {
                        it.data?.let { trashFriendList ->
                            MMKVModule.saveString(
                                "TRASH_COUNT",
                                trashFriendList.size.toString()
                            )
                            // The stored count uses the size before reversal, so order does not
                            // affect it. For example, a loaded [A, B, C] saves "3" and is
                            // displayed as C, B, A.
                            showList(trashFriendList.reversed())
                        }
                    }
                }
                else -> {
                }
            }
        }

        // The request is made only after both observers are registered, so its result reaches the
        // list observer.
        trashFriendViewModel.getRemovedFriends()
        return binding.root
    }

    /**
     * Reports the coin spend to both reporters before showing the recovered friend.
     */
    fun showOpenRetrievedDiaglog(removedFriend: RemovedFriend) {
        BIDAppReporter.getInstance().reportSpentCoins("retriveFriend")
        BIDReporter.reportSpentCoins("retrive_friend")
        showRemoveFriendDialog(removedFriend)
    }

    private fun showRemoveFriendDialog(deletedUser: RemovedFriend) {
        // This local binding shadows the fragment's binding and belongs only to the dialog.
        val binding = AgainFriendDialogBinding.inflate(layoutInflater)
        Dialog.special(requireActivity(), binding) { myDialog ->
            Glide.with(requireActivity()).load(deletedUser.avatar.url).into(binding.avatarChange)
            if (deletedUser.isPremium) binding.premiumImage.show()
            else binding.premiumImage.gone()
            binding.levelBar.text = deletedUser.level.name
            BounceView.addAnimTo(binding.action)
            binding.title.setLatoBold(requireActivity())
            binding.dismiss.setOnClickListener { myDialog.dismiss() }
            binding.friendName.text = deletedUser.nickname
            binding.friendName.setLatoRegular(requireActivity())
            // The action button does nothing beyond closing the dialog, like the dismiss button.
            binding.action.setOnClickListener {
                myDialog.dismiss()
            }
            myDialog.show()
        }
    }

    private fun showList(removedList: List<RemovedFriend>) {
        // A second isFragmentLive check, because showList can be called apart from the observer's
        // own guard.
        if (isFragmentLive) {
            // An empty list hides the recycler and shows the empty text, leaving any previous
            // adapter attached but hidden.
            if (removedList.isEmpty()) {
                binding.emptyText.show()
                binding.friendTrashRecyclerView.gone()
            } else {
                binding.emptyText.gone()
                binding.friendTrashRecyclerView.show()

                // Every non-empty list builds a new layout manager, animator and adapter rather
                // than reusing the previous ones.
                binding.friendTrashRecyclerView.layoutManager = LinearLayoutManager(context)
                binding.friendTrashRecyclerView.itemAnimator = DefaultItemAnimator()
                friendTrashAdapter = FriendTrashAdapter(requireActivity(), removedList, context = baseContext, onClick = object: FriendTrashAdapter.OnClick{
                    override fun click(removedFriend: RemovedFriend, button: LinearLayout) {
                        // The callback passed to retriveUser sets the tapped row's button enabled
                        // again.
                        trashFriendViewModel.retriveUser(removedFriend) {
                            button.isEnabled = true
                        }
                    }
                })
                binding.friendTrashRecyclerView.adapter = friendTrashAdapter
                // Passes the same list that was given to the constructor.
                friendTrashAdapter?.replace(removedList)
            }
        }
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    fun showToastView(string: String) {
        showToast(string)
    }

    /**
     * The dialog shows the recovery-specific insufficient-gold message.
     */
    private fun showNoGoldDialog() {
        Dialog.insufficientGoldDialog(
            layoutInflater,
            activity = requireActivity(),
            getString(R.string.coin_insufficient_alert_recovery_message)
        ){
            // Runs when the user accepts the dialog. It reports the coin prompt and then opens the
            // gold purchase screen.
            BIDAppReporter.getInstance().reportShowCoins("secondChance")
            baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
        }
    }
}
