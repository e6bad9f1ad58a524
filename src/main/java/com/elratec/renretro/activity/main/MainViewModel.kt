/*
 * Backs the main screen. It relays poke, notification-action and gold-reward events from RxBus
 * into LiveData, fetches gold SKUs and notifications through ApiRepository, publishes a pending
 * deep link and shows a permission dialog. The three RxBus subscriptions start when the view model
 * is constructed and are disposed in onCleared. Network results come back through ResponseListener
 * callbacks and are published with postValue, which any thread may call.
 */
package com.elratec.renretro.activity.main

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elratec.renretro.R
import com.elratec.renretro.extentions.withDispose
import com.elratec.renretro.model.Notification
import com.elratec.renretro.model.gold.GoldSkus
import com.elratec.renretro.model.response.NotificationsResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDDeepLinkManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.Resource
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Holds no activity: it outlives the screen across a configuration change, so showPermissionDenied
 * takes the screen that shows its dialog.
 */
class MainViewModel(val api: ApiRepository) : ViewModel() {

    /**
     * These holders are private, but the accessor functions below return the same mutable
     * instances, so observers and this class share them.
     */
    private val _pokeLiveData = MutableLiveData<RxEvent.EventComingPoke>()
    private val _notificationLiveData = MutableLiveData<RxEvent.EventNotificationActions>()
    private val _goldRewardLiveData = MutableLiveData<RxEvent.EventGoldRewardedOpen>()
    private val _notificationFetchLiveData = MutableLiveData<Resource<List<Notification>>>()
    private val _deepLinkLiveData = MutableLiveData<String>()

    fun pokeLiveData(): MutableLiveData<RxEvent.EventComingPoke> = _pokeLiveData
    fun notificationLiveData(): MutableLiveData<RxEvent.EventNotificationActions> =
        _notificationLiveData
    fun getNotificationsLiveData(): MutableLiveData<Resource<List<Notification>>> =
        _notificationFetchLiveData
    fun goldRewardLiveData(): MutableLiveData<RxEvent.EventGoldRewardedOpen> = _goldRewardLiveData
    fun deepLinkLiveData(): MutableLiveData<String> = _deepLinkLiveData

    /**
     * This subscription is made as a property initializer, so it runs at construction. A poke that
     * arrives before any observer attaches still sets the value, and LiveData hands that latest
     * value to the next observer.
     */
    private var eventShowPokeDisposable: Disposable = RxBus.listen(RxEvent.EventComingPoke::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe({ poke: RxEvent.EventComingPoke ->
            Log.printSocketLog(poke.pokeSocket.eventData.toString())
            _pokeLiveData.postValue(poke)
        }) {
                throwable ->
            Log.e("POKE", throwable.localizedMessage.toString())
        }


    private var eventShowNotificationDisposable: Disposable = RxBus.listen(RxEvent.EventNotificationActions::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe({ eventNotificationActions: RxEvent.EventNotificationActions? ->
            _notificationLiveData.postValue(eventNotificationActions)
        }) {
                throwable ->
            Log.e("POKE", throwable.localizedMessage.toString())
        }

    /**
     * Events with isPurchaseComplete set to true are dropped, so only unfinished purchases reach
     * goldRewardLiveData.
     */
    private var eventGoldRewardedOpenDisposable: Disposable? = RxBus.listen(RxEvent.EventGoldRewardedOpen::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
            { eventGoldRewardedOpen: RxEvent.EventGoldRewardedOpen ->
                if (!eventGoldRewardedOpen.isPurchaseComplete) {
                    _goldRewardLiveData.postValue(eventGoldRewardedOpen)
                }
            }) { }

    /**
     * Non-null SKUs are stored in AppConfigObj. Failures and loading changes are ignored, so no
     * observer hears about this fetch.
     */
    fun fetchAvailableGoldData() {
        api.getAvailableGoldSku(object : ResponseListener<GoldSkus> {
            override fun onResponseSuccess(response: GoldSkus?) {
                if (response != null) {
                    AppConfigObj.passGold(response)
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
            override fun loading(isLoading: Boolean) {}
        })
    }

    /**
     * Only a non-empty link is posted; otherwise deepLinkLiveData keeps whatever value it already
     * held.
     */
    fun handleDeeplink() {
        val deeplin = BIDDeepLinkManager.getDeeplin()

        if (deeplin != "")
            _deepLinkLiveData.postValue(deeplin)
    }

    /**
     * The dialog is not cancelable, so the only way out is OK. OK dismisses the dialog and then
     * calls checkAgain.check so the caller can run its check again.
     */
    fun showPermissionDenied(context: Context, checkAgain: CheckAgain) {
        val permissionDialog: AlertDialog =
            AlertDialog.Builder(context)
                .setTitle(R.string.come_on)
                .setMessage(R.string.need_permission_text)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    checkAgain.check()
                }
                .create()
        permissionDialog.show()
    }

    fun fetchNotifications() {
        api.fetchNotifications(object : ResponseListener<NotificationsResponse> {
            override fun loading(isLoading: Boolean) {
            }

            override fun onResponseSuccess(response: NotificationsResponse?) {
                if (response != null) {
                    // Missed calls are merged in; only unread entries are posted
                    response.notificationList.addAll(UserObject.getMissedCalls())

                    // If the merged list is empty, nothing is posted and observers keep the
                    // previous value. A non-empty list whose entries are all read still posts an
                    // empty success list.
                    if (response.notificationList.size > 0) {

                        // Example: 3 server entries, 1 of them read, plus 2 unread missed calls
                        // make 5 entries, of which 4 are posted.
                        val list: List<Notification> =
                            response.notificationList.filter { !it.isRead }
                        _notificationFetchLiveData.postValue(Resource.success(list))
                    }
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                // error may be null, in which case Kotlin's toString on a nullable value yields
                // the text "null" as the message.
                _notificationFetchLiveData.postValue(Resource.error(error.toString(), null))

            }
        })
    }

    /**
     * Ends the three RxBus subscriptions created at construction. The gold one is declared
     * nullable, so it goes through let.
     */
    override fun onCleared() {
        super.onCleared()
        withDispose(eventShowPokeDisposable)
        withDispose(eventShowNotificationDisposable)
        eventGoldRewardedOpenDisposable?.let { withDispose(it) }
    }


    /**
     * Callback that showPermissionDenied runs after the user taps OK.
     */
    interface CheckAgain {
        fun check()
    }
}
