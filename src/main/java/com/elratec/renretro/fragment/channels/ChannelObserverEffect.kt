/*
 * Builds a disposable-effect body that ties topic polling to a lifecycle owner. A lifecycle
 * observer starts a repeating coroutine on ON_CREATE and sets the shared isEnabled flag on
 * ON_RESUME and ON_STOP. The loop therefore keeps running, but it only fetches while the owner is
 * between resume and stop, and each fetched result replaces channelList. Disposal cancels the job
 * held in repeatJob and detaches the observer.
 */
package com.elratec.renretro.fragment.channels

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.elratec.renretro.model.Channel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ChannelObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val repeatJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val channelsViewModel: TopicViewModel,
    private val fragment: TopicTabFragmentkt,
    private val isEnabled: MutableState<Boolean>,
    private val channelList: MutableState<List<Channel>>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(thisDisposableEffect: DisposableEffectScope): DisposableEffectResult {
        // When this observer is added to a lifecycle that is already created, the registry replays
        // events up to the current state, so it still receives ON_CREATE and the loop starts
        // either way.
        val cycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // Poll the topics every 1.8 s while the screen is enabled
                    repeatJob.element = scope.launch {
                        while (isActive) {
                            // The delay comes before the fetch, so the first request goes out
                            // about 1.8 s after ON_CREATE. While the screen is disabled the loop
                            // still wakes every 1.8 s but skips the request.
                            delay(1800)
                            if (isEnabled.value) channelsViewModel.fetchTopic(fragment.api) {
                                channelList.value = it.channels
                            }
                        }
                    }
                    repeatJob.element?.start()
                }
                Lifecycle.Event.ON_RESUME -> isEnabled.value = true
                // ON_STOP, not ON_PAUSE, clears the flag, so a paused but still visible screen
                // keeps polling.
                Lifecycle.Event.ON_STOP -> isEnabled.value = false
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(cycleObserver)
        return object : DisposableEffectResult {
            override fun dispose() {
                // Cancelling makes the loop's delay throw, which ends it; removing the observer
                // afterwards means a later ON_CREATE cannot start a second loop.
                repeatJob.element?.cancel()
                lifecycleOwner.lifecycle.removeObserver(cycleObserver)
            }
        }
    }
}
