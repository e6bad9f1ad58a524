/*
 * Shows the notification tab. Each resume fetches notifications from the api, appends locally held
 * missed calls (and sample deep links when a constant flag is set), and hands the list to the
 * adapter. Adapter callbacks switch between the empty text and the list, and send taps to tab 4 or
 * to deep-link handling. A left swipe deletes an item: missed-call items clear
 * UserObject.missedCalls, and other items trigger a request by id. Api callbacks are wrapped in
 * RxJava Observables that run on the io scheduler and deliver on the main thread, and their
 * subscriptions are gathered in one CompositeDisposable.
 */
package com.lorlalor.renretro.fragment.notification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.IChangeTab
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.model.Notification
import com.lorlalor.renretro.model.NotificationAction
import com.lorlalor.renretro.model.response.NotificationsResponse
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.ui.adapters.NotificationAdapter
import com.lorlalor.renretro.utils.BIDDeepLinkManager
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.UserObject

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class NotificationTabFragmentKt : BaseFragment() {

    lateinit var mAdapter: NotificationAdapter
    lateinit var rootView: View
    lateinit var noItemText: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var protocol: IChangeTab
    lateinit var lytRoot: RelativeLayout

    /**
     * The adapter reports its list through emptyList, and that list decides whether the
     * empty-state text or the list is shown.
     */
    private val listener: NotificationAdapter.NofiticationListener = object : NotificationAdapter.NofiticationListener {
        override fun emptyList(list: List<Notification>) {
            notify(list)
        }

        override fun onItemClick(item: Notification) {
            Log.v(name(), item.userId)
            val objectID: String = item.objectID
            // An objectID prefix of "missedCall" switches the host to tab 4. Every other item is
            // handled through its deep-link actions instead.
            if (objectID.startsWith("missedCall")) protocol.changeTabAt(4)
            else handleDeeplink(item)
        }
    }
    internal lateinit var dispose: Disposable
    private val disposables = CompositeDisposable()
    /**
     * Observable.create is cold, so each subscription from fetchNotify sends a new
     * fetchNotifications request. On failure, the errorCode and cause are replaced by a generic
     * Exception.
     */
    var fetNotify: Observable<NotificationsResponse> = Observable.create<NotificationsResponse> { subscriber ->
        api.fetchNotifications(object : ResponseListener<NotificationsResponse> {
            override fun onResponseSuccess(successfulResponse: NotificationsResponse) {
                subscriber.onNext(successfulResponse)
                subscriber.onComplete()
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable) {
                subscriber.onError(Exception("Response Fail"));
            }

            override fun loading(isLoading: Boolean) {}
        })
    }
    /**
     * Drag flags are 0 and the only swipe direction is LEFT. onMove returns false, so items can be
     * swiped away but never reordered.
     */
    internal var itemTouchHelperCallback: ItemTouchHelper.SimpleCallback =
        object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                Log.v(tag, "hello" + swipeDir + " " + viewHolder.adapterPosition + " " + mAdapter[viewHolder.adapterPosition].objectID)
                // The objectID is read before removeItem, because after removal the same position
                // refers to a different item or is out of range.
                val objectID: String = mAdapter[viewHolder.adapterPosition].objectID
                // Missed-call rows come only from UserObject.missedCalls. Swiping any one of them
                // empties the whole list, so none of them return on the next fetch.
                if (objectID.startsWith("missedCall")) UserObject.missedCalls = ArrayList()
                else fetchNotifying(objectID)
                mAdapter.removeItem(viewHolder.adapterPosition)
                BIDReporter.reportDeleteNotification()
            }
        }

    /**
     * Fixed tab position reported to BaseFragment.
     */
    override val index: Int
        get() = 3

    override val isTabFragment: Boolean
        get() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement IChangeTab; if it does not, this cast throws
        // ClassCastException during attach.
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
        initView()
    }

    private fun initView() {
        lytRoot = rootView.findViewById<RelativeLayout>(com.elratec.renretro.R.id.lytRoot)
        noItemText = rootView.findViewById<TextView>(R.id.no_items)
        recyclerView = rootView.findViewById<RecyclerView>(R.id.notifications)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        // initView must run before any swipe or tap, because both the touch callback and the
        // listener use mAdapter and recyclerView.
        mAdapter = NotificationAdapter(listener, baseContext)
        recyclerView!!.adapter = mAdapter
        val helper = ItemTouchHelper(itemTouchHelperCallback)
        helper.attachToRecyclerView(recyclerView)
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, so returning to the tab shows current server data.
        fetchNotify()
    }

    override fun onDestroyView() {
        // clear disposes every in-flight request but keeps the container usable, so results never
        // arrive after the views are gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun getRootView(): ViewGroup {
        return lytRoot
    }

    private fun notify(list: List<Notification>) {
        if (list.isEmpty()) {
            // With an empty list, only the no-items text is visible; otherwise only the
            // RecyclerView is.
            noItemText!!.visibility = View.VISIBLE
            recyclerView!!.visibility = View.GONE
        } else {
            noItemText!!.visibility = View.GONE
            recyclerView!!.visibility = View.VISIBLE
        }
    }

    fun handleDeeplink(item: Notification) {
        val notificationActionList: List<NotificationAction> = item.notificationActionList
        // Every action whose action is "deepLink" is forwarded in list order, so an item with two
        // such actions calls handleDeeplink twice.
        for (action in notificationActionList) {
            if (action.action == "deepLink") {
                val data: String = action.data
                protocol!!.handleDeeplink(data)
            }
        }
    }

    private fun fetchNotifying(id: String) {
        // Each swipe of a regular item builds a new one-shot request for that id.
        val fetNotification: Observable<Notification> = Observable.create { subscriber ->
            api.fetchNotification(id, object : ResponseListener<Notification> {
                override fun onResponseSuccess(successfulResponse: Notification) {
                    subscriber.onNext(successfulResponse)
                    subscriber.onComplete()
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    subscriber.onError(Exception("Notification Fetch Fail"));
                }

                override fun loading(isLoading: Boolean) {}
            })
        }
        fetNotification.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Notification> {
                override fun onSubscribe(d: Disposable) {
                    // dispose always holds the most recent subscription, while disposables keeps
                    // all of them for cleanup.
                    dispose = d
                    disposables.add(d)
                }

                // onNext only logs. The adapter refresh waits for onComplete.
                override fun onNext(notification: Notification) {
                    Log.v(name(), "removed" + notification.title)
                }

                override fun onComplete() {
                    dismissProgressDialog()
                    mAdapter.notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {}
            })
    }

    private fun fetchNotify() {
        disposables.add(fetNotify.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<NotificationsResponse>() {
                override fun onNext(notificationsResponse: NotificationsResponse) {
                    // The server list is copied into a mutable list, then missed calls and samples
                    // are appended after it. For example, 3 server items plus 2 missed calls give
                    // 5 rows, with the missed calls as rows 4 and 5.
                    val notificationList: MutableList<Notification> = ArrayList<Notification>(notificationsResponse.notificationList)
                    notificationList.addAll(UserObject.missedCalls)
                    if (Constants.isNotificationSample) notificationList.addAll(BIDDeepLinkManager.getDeeplinkSamples())
                    // replace receives the merged list, and the adapter reports the result back
                    // through emptyList.
                    mAdapter.replace(notificationList)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    dismissProgressDialog()
                }
            }))
    }
}
