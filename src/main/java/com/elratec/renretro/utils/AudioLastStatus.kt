/*
 * Holds one shared audio-route manager for calls and the device to apply when it starts.
 * initAudioManager must run first: it creates and starts the manager and forwards route changes to
 * BIDSpeakersView's listener. For an audio-only active session, it also selects the device last
 * given to passDevice. switchAudio and switchAudioToSpeakerForGame then change the route and save
 * its name under SPEAKER_STATUS, and releaseAudioManager stops the manager.
 */
package com.elratec.renretro.utils

import android.content.Context
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.ui.newdesign.custom.BIDSpeakersView
import com.quickblox.videochat.webrtc.AppRTCAudioManager
import com.quickblox.videochat.webrtc.QBRTCTypes

object AudioLastStatus {
    private lateinit var appRTCAudioManager: AppRTCAudioManager
    private var device: AppRTCAudioManager.AudioDevice = AppRTCAudioManager.AudioDevice.EARPIECE
    /**
     * Null until initAudioManager has assigned the lateinit field, so callers can check before
     * use.
     */
    val audioManager: AppRTCAudioManager?
        get() = if (::appRTCAudioManager.isInitialized) appRTCAudioManager else null
    val audioStatus: AppRTCAudioManager.AudioDevice
        get() = device

    /**
     * Init audio manager
     *
     * @param context The access context to initialise the audio manager
     */
    fun initAudioManager(context: Context) {
        appRTCAudioManager = AppRTCAudioManager.create(context)
        // Proximity switching is off, so the proximity sensor does not toggle the speaker.
        audioManager!!.setManageSpeakerPhoneByProximity(false)
        audioManager!!.setOnWiredHeadsetStateListener { plugged, hasMicrophone -> }
        audioManager!!.setBluetoothAudioDeviceStateListener { connected ->
        }
        audioManager!!.start { selectedAudioDevice, availableAudioDevices ->
                                  if (BIDSpeakersView.audioManagerListener != null) {
                                      BIDSpeakersView.audioManagerListener!!.onChange(
                                          selectedAudioDevice
                                      )
                                  }
        }
        // Video sessions keep the route the manager chose. Only audio-only conferences get the
        // stored device, which is EARPIECE unless passDevice set another.
        QBCallManager.activeSession?.let { session ->

            if (session.session?.conferenceType == QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_AUDIO) {
                audioManager?.selectAudioDevice(audioStatus)
            }
        }
    }

    /** Release the audio manager  */
    fun releaseAudioManager() {
        // Throws UninitializedPropertyAccessException if initAudioManager never ran, because the
        // lateinit field is read directly.
        appRTCAudioManager.stop()
    }

    fun switchAudio(persistanceLayer: BIDPersistanceLayer2) {
        val audioManager = appRTCAudioManager
        // Works as a toggle. Any non-speaker route goes to the speaker. From the speaker it falls
        // back to Bluetooth, then wired headset, then earpiece, taking the first one present in
        // audioDevices.
        if (audioManager.selectedAudioDevice != AppRTCAudioManager.AudioDevice.SPEAKER_PHONE) {
            audioManager.selectAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)
            persistanceLayer.store(BIDPersistanceLayer2.SPEAKER_STATUS, "SPEAKER_PHONE")
        } else {
            if (audioManager.audioDevices.contains(AppRTCAudioManager.AudioDevice.BLUETOOTH)) {
                persistanceLayer.store(BIDPersistanceLayer2.SPEAKER_STATUS, "BLUETOOTH")
                audioManager.selectAudioDevice(AppRTCAudioManager.AudioDevice.BLUETOOTH)
            } else if (audioManager.audioDevices.contains(AppRTCAudioManager.AudioDevice.WIRED_HEADSET)) {
                persistanceLayer.store(BIDPersistanceLayer2.SPEAKER_STATUS, "WIRED_HEADSET")
                audioManager.selectAudioDevice(AppRTCAudioManager.AudioDevice.WIRED_HEADSET)
            } else {
                persistanceLayer.store(BIDPersistanceLayer2.SPEAKER_STATUS, "EARPIECE")
                audioManager.selectAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE)
            }
        }
    }

    fun switchAudioToSpeakerForGame(persistanceLayer: BIDPersistanceLayer2) {
        appRTCAudioManager.selectAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)
        persistanceLayer.store(BIDPersistanceLayer2.SPEAKER_STATUS, "SPEAKER_PHONE")
    }

    fun passDevice(status: AppRTCAudioManager.AudioDevice) {
        device = status
    }
}
