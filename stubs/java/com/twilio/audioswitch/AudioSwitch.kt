// Stand-in for AudioSwitch (twilio), not the real library: lists the outputs android.media.AudioManager reports
// and routes audio with it, choosing by the preferred order.
package com.twilio.audioswitch

import android.content.Context
import android.media.AudioManager

sealed class AudioDevice(val name: String) {
    class BluetoothHeadset : AudioDevice("Bluetooth")
    class WiredHeadset : AudioDevice("Wired Headset")
    class Earpiece : AudioDevice("Earpiece")
    class Speakerphone : AudioDevice("Speakerphone")

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = name
}

class AudioSwitch(
    context: Context,
    private val loggingEnabled: Boolean = false,
    private val preferredDeviceList: List<Class<out AudioDevice>> = listOf(
        AudioDevice.BluetoothHeadset::class.java,
        AudioDevice.WiredHeadset::class.java,
        AudioDevice.Earpiece::class.java,
        AudioDevice.Speakerphone::class.java
    )
) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    private var listener: ((List<AudioDevice>, AudioDevice?) -> Unit)? = null
    private var userSelected: AudioDevice? = null
    private var active = false

    var selectedAudioDevice: AudioDevice? = null
        private set

    val availableAudioDevices: List<AudioDevice>
        get() {
            val found = mutableListOf<AudioDevice>()
            val am = audioManager
            if (am != null && am.isBluetoothA2dpOn) found.add(AudioDevice.BluetoothHeadset())
            if (am != null && am.isWiredHeadsetOn) found.add(AudioDevice.WiredHeadset()) else found.add(AudioDevice.Earpiece())
            found.add(AudioDevice.Speakerphone())
            return found.sortedBy { d -> preferredDeviceList.indexOf(d.javaClass).let { if (it < 0) Int.MAX_VALUE else it } }
        }

    fun start(listener: (audioDevices: List<AudioDevice>, selectedAudioDevice: AudioDevice?) -> Unit) {
        this.listener = listener
        choose()
    }

    fun activate() {
        active = true
        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
        route()
    }

    fun deactivate() {
        active = false
        audioManager?.mode = AudioManager.MODE_NORMAL
    }

    fun stop() {
        deactivate()
        listener = null
        userSelected = null
        selectedAudioDevice = null
    }

    fun selectDevice(audioDevice: AudioDevice?) {
        userSelected = audioDevice
        choose()
    }

    private fun choose() {
        val devices = availableAudioDevices
        selectedAudioDevice = userSelected?.takeIf { it in devices } ?: devices.firstOrNull()
        if (active) route()
        listener?.invoke(devices, selectedAudioDevice)
    }

    private fun route() {
        val am = audioManager ?: return
        am.isSpeakerphoneOn = selectedAudioDevice is AudioDevice.Speakerphone
        am.isBluetoothScoOn = selectedAudioDevice is AudioDevice.BluetoothHeadset
    }
}
