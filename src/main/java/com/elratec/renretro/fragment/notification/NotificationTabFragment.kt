/*
 * Lists notifications from the server together with locally held missed call entries, and lets the
 * user open them or swipe them away. Observers on NotificationViewModel are registered before
 * initView builds the adapter. Every onResume requests a fresh list, and a successful result
 * replaces the adapter contents. A swipe removes the row locally at once and, for server entries,
 * sends its id to the view model.
 */
package com.elratec.renretro.fragment.notification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elratec.renretro.R
import com.elratec.renretro.activity.IChangeTab
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.model.Notification
import com.elratec.renretro.ui.adapters.NotificationAdapter
import com.elratec.renretro.utils.BIDDeepLinkManager
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Status
import com.elratec.renretro.utils.UserObject

class NotificationTabFragmentKt : BaseFragment() {

    lateinit var rootView: View
    lateinit var protocol: IChangeTab
    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: NotificationAdapter
    lateinit var notificationViewModel: NotificationViewModel
    lateinit var noItemText: TextView
    lateinit var lytRoot: LinearLayout


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host does not implement IChangeTab, so every hosting
        // activity must implement it.
        protocol = context as IChangeTab
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_tab_notification, container, false)
        rootView.tag = tag
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notificationViewModel = ViewModelProvider(
            this,
            NotificationViewModelFactory(api)
        ).get(NotificationViewModel::class.java)

        // Bound to viewLifecycleOwner, so callbacks arrive only once the view is started, after
        // initView has set mAdapter, which they use.
        notificationViewModel.observeNotificationFetch().observe(viewLifecycleOwner) {
            // Dismissed for every status, while LOADING and ERROR leave the list unchanged.
            dismissProgressDialog()
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    it.data?.let {
                        // Server notifications first, then locally stored missed calls
                        val notifications = ArrayList<Notification>(it.notificationList)
                        notifications.addAll(UserObject.missedCalls)
                        // With the sample flag on, the samples come last, so 3 server items and 1
                        // missed call give 4 rows plus the samples.
                        if (Constants.isNotificationSample) notifications.addAll(BIDDeepLinkManager.getDeeplinkSamples())
                        mAdapter.replace(notifications)
                    }

                }
                Status.ERROR -> {
                }
            }
        }

        notificationViewModel.observeNotificationSwiped().observe(viewLifecycleOwner) {
            dismissProgressDialog()
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // The swiped row was already removed in onSwiped, so success only redraws the
                    // current list.
                    mAdapter.notifyDataSetChanged()
                }
                Status.ERROR -> {
                }
            }
        }

        initView()
    }


    private fun initView() {

        // Each !! throws at once if the layout lacks that id.
        lytRoot=rootView.findViewById<LinearLayout>(R.id.lytRoot)!!
        noItemText=rootView.findViewById<TextView>(R.id.no_items)!!
        recyclerView=rootView.findViewById<RecyclerView>(R.id.notifications)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = NotificationAdapter(listener, baseContext)
        recyclerView.adapter=mAdapter


        val touchHelper = ItemTouchHelper(itemTouchHelperCallback)
        touchHelper.attachToRecyclerView(recyclerView)


    }

    private val listener = object : NotificationAdapter.NofiticationListener {


        override fun emptyList(notificationsResponse: List<Notification>) {
            // Called through the adapter with a list, which decides between the empty text and the
            // list.
            notify(notificationsResponse)
        }

        override fun onItemClick(item: Notification) {
            // Missed call entries open the calls tab instead of a deep link
            if (item.objectID.startsWith("missedCall")) {
                protocol.changeTabAt(4)
            } else
                handleDeeplink(item)
        }
    }

    /**
     * Zero drag directions and LEFT as the only swipe direction, so rows cannot be reordered and
     * only left swipes delete.
     */
    var itemTouchHelperCallback: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
            // Read before removeItem, since afterwards the position no longer points to this row.
            val item = mAdapter.get(viewHolder.adapterPosition)

            if (item.objectID.startsWith("missedCall"))
                // Swiping any one missed call entry replaces the whole stored missed call list
                // with an empty one.
                UserObject.missedCalls = ArrayList<Notification>()
            else
                notificationViewModel.swipeNotification(item.objectID)

            // The row leaves the adapter at once, whatever the outcome of the server request.
            mAdapter.removeItem(viewHolder.adapterPosition)

            BIDReporter.reportDeleteNotification()
        }

    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so missed calls added while away are merged in on return.
        notificationViewModel.fetchNotification()

    }

    private fun notify(notificationsResponse: List<Notification>) {
        // An empty list shows the no items text and hides the list, and any other size does the
        // reverse.
        if (notificationsResponse.isEmpty()) {
            noItemText.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            noItemText.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

     fun handleDeeplink(item: Notification) {
        // Each action of type deepLink is forwarded in order, so two such actions send two links,
        // while other actions and an empty list do nothing.
        for (notificationAction in item.notificationActionList) {
            when (notificationAction.action) {
                "deepLink" -> {
                    protocol.handleDeeplink(notificationAction.data)
                }
            }
        }
    }

    override fun isTabFragment() = true


}
