/*
 * Shows the user's removed friends, lets the user spend coins to recover one, and reports the list
 * size to an optional CountTracker. When the view is created, a FriendTrashPresenter is built; it
 * pushes the current list through showList at once and keeps pushing updates until onDestroyView
 * disposes its subscription. A row tap either goes to the presenter or opens a dialog to buy
 * coins, depending on the balance.
 */
package com.lorlalor.renretro.fragment.trashFragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.model.gold.RemovedFriend
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.RetrievedFriendDialog
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.GoldConstant
import com.lorlalor.renretro.utils.UserAmount

class FriendTrashFragmet(
    var countTracker: CountTracker? = null
):BaseFragment(),FriendTrashContractInterface.View {
    interface CountTracker {
        fun setCount(x : Int)
    }

    var friendTrashAdapter: FriendTrashAdapter? = null
    var presenter: FriendTrashPresenter? = null

    lateinit var trashFriendViewModel: TrashFriendViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trash_friends, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trashFriendViewModel = ViewModelProviders.of(this).get(TrashFriendViewModel::class.java)

        // The presenter's init calls showList straight away, so it must be built only after the
        // view is inflated, because the delayed drawing calls requireView.
        presenter = FriendTrashPresenter(this, api, baseContext.globalsX)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the presenter's subscription, so no more list updates are posted for a view that is
        // gone.
        presenter?.dispose()
    }


    override fun showOpenRetrievedDiaglog(removedFriend: RemovedFriend) {

        // Both reporters record the spend before the confirmation dialog opens. The dialog's
        // callbacks do nothing, so closing it leaves the screen as it is.
        BIDAppReporter.getInstance().reportSpentCoins("retriveFriend")
        BIDReporter.reportSpentCoins("retrive_friend")

        BIDTokenDialogManager.retriveDialog(baseContext,removedFriend,object :RetrievedFriendDialog.Listener{
            override fun oke() {
            }

            override fun dismiss() {
            }
        })
    }

    override fun showList(list: List<RemovedFriend>) {
        // Drawing waits 300 ms on a Handler tied to the calling thread's looper. The view may be
        // destroyed by then, so isFragmentLive is checked before requireView, which would throw if
        // there were no view.
        Handler().postDelayed({
            if(isFragmentLive){
                // The tracker gets every size, including zero, so a count display can clear itself
                // when the trash is empty.
                countTracker?.setCount(list.size)
                if (list.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.emptyText).show()
                    requireView().findViewById<RecyclerView>(R.id.friendTrashRecyclerView).gone()

                } else {
                    requireView().findViewById<TextView>(R.id.emptyText).gone()
                    requireView().findViewById<RecyclerView>(R.id.friendTrashRecyclerView).show()

                    requireView().findViewById<RecyclerView>(R.id.friendTrashRecyclerView).layoutManager = LinearLayoutManager(context)
                    requireView().findViewById<RecyclerView>(R.id.friendTrashRecyclerView).itemAnimator = DefaultItemAnimator()
                    // This block runs again on each non-empty update. The count check stops
                    // dividers from stacking, while the layout manager, animator and adapter are
                    // simply replaced.
                    if (requireView().findViewById<RecyclerView>(R.id.friendTrashRecyclerView).itemDecorationCount == 0) requireView().findViewById<RecyclerView>(R.id.friendTrashRecyclerView).addItemDecoration(
                        DividerItemDecoration(baseContext, LinearLayout.VERTICAL)
                    )
                    friendTrashAdapter = FriendTrashAdapter(baseContext, object : FriendTrashAdapter.OnClick {
                        override fun click(removedFriend: RemovedFriend) {
                            // Recovery goes ahead only when the balance covers the cost. With a
                            // cost of 50, a balance of 50 calls the presenter and a balance of 49
                            // opens the no-gold dialog.
                            if (UserAmount.getAmount() >= GoldConstant.getRecoverFriend()) presenter?.retriveUser(removedFriend)
                            else showNoGoldDialog()
                        }
                    })
                    requireView().findViewById<RecyclerView>(R.id.friendTrashRecyclerView).adapter = friendTrashAdapter
                    friendTrashAdapter?.replace(list)
                }
                requireView().findViewById<ProgressBar>(R.id.loadingBar).gone()
            }
        }, 300)

    }

    fun showNoGoldDialog(){
        // Tapping buy reports the prompt and opens the purchase page tagged with this screen's
        // name. Dismissing does nothing.
        BIDTokenDialogManager.noGold(baseContext,getString(R.string.coin_insufficient_alert_recovery_message),object : NoGoldDialog.Listener{
            override fun buyGold() {
                BIDAppReporter.getInstance().reportShowCoins("friendFromTrash")
                baseContext.openPurchaseKTPage("FriendTrash",SubscribeActivityKT.getToken())
            }

            override fun dismiss() {
            }
        })
    }

    override fun getRootView(): ViewGroup {
        return LinearLayout(baseContext)
    }

    override fun isLive(): Boolean {
        return isFragmentLive
    }

    companion object {
        /**
         * The tracker is passed through the constructor, and the bundle set as arguments is empty.
         */
        fun newInstance(
            countTracker: CountTracker
        ): FriendTrashFragmet {
            val fragment = FriendTrashFragmet(
                countTracker = countTracker
            )
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getIndex(): Int {
        return 12412
    }

    override fun isTabFragment(): Boolean {
        return false
    }


}
