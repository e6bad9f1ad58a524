/*
 * Sends the notification list request and the per-item swipe request through ApiRepository, and
 * publishes each result as a Resource on its own LiveData. Results go out with postValue, so
 * listener callbacks may run on any thread. Every subscription joins one CompositeDisposable,
 * which is cleared with the view model.
 */
package com.elratec.renretro.fragment.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elratec.renretro.model.Notification
import com.elratec.renretro.model.response.NotificationsResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Resource

import io.reactivex.disposables.CompositeDisposable

class NotificationViewModel(val api: ApiRepository) : ViewModel() {

    private var dispose = CompositeDisposable()
    private val _notificationFetch = MutableLiveData<Resource<NotificationsResponse>>()
    private val _notificationSwipedFetch = MutableLiveData<Resource<Notification>>()


    fun swipeNotification(id: String) {
        // The id goes to api.fetchNotification, and on failure only the numeric error code
        // survives, as the message text, while the Throwable is dropped.
        dispose.add(
            api.fetchNotification(id, object : ResponseListener<Notification> {
                override fun onResponseSuccess(response: Notification) {
                    _notificationSwipedFetch.postValue(Resource.success(response))
                }

                override fun onResponseFailed(errorCode:Int,error: Throwable) {
                    _notificationSwipedFetch.postValue(Resource.error(errorCode.toString(), null))
                }

                // Loading changes are ignored, so this class never posts a LOADING Resource.
                override fun loading(isLoading: Boolean) {}
            })
        )
    }

    fun fetchNotification() {
        dispose.add(
                api.fetchNotifications(object : ResponseListener<NotificationsResponse> {
                    override fun onResponseSuccess(response: NotificationsResponse) {
                        _notificationFetch.postValue(Resource.success(response))
                    }

                    override fun onResponseFailed(errorCode:Int,error: Throwable) {
                        _notificationFetch.postValue(Resource.error(errorCode.toString(), null))
                    }

                    override fun loading(isLoading: Boolean) {}
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending subscription but leaves the container usable.
        dispose.clear()
    }

    /**
     * Returns the mutable LiveData itself, so callers can also set values.
     */
    fun observeNotificationFetch() = _notificationFetch

    fun observeNotificationSwiped() = _notificationSwipedFetch

}
