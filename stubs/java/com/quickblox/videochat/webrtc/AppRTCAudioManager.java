// Stand-in for the QuickBlox video-chat SDK (AppRTCAudioManager), not the real library: routes audio with
// android.media.AudioManager.
package com.quickblox.videochat.webrtc;

import android.content.Context;
import android.media.AudioManager;

import java.util.LinkedHashSet;
import java.util.Set;

public class AppRTCAudioManager {
    public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    public interface OnWiredHeadsetStateListener {
        void onWiredHeadsetStateChanged(boolean plugged, boolean hasMicrophone);
    }

    public interface BluetoothAudioDeviceStateListener {
        void onStateChanged(boolean connected);
    }

    private final AudioManager audioManager;
    private AudioManagerEvents events;
    private AudioDevice selected = AudioDevice.NONE;
    private boolean manageSpeakerPhoneByProximity;
    private OnWiredHeadsetStateListener wiredHeadsetStateListener;
    private BluetoothAudioDeviceStateListener bluetoothStateListener;

    private AppRTCAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    /**
     * The flag is only stored and no proximity sensor is read, unlike the SDK, which switches the
     * speaker by proximity.
     */
    public void setManageSpeakerPhoneByProximity(boolean manage) {
        manageSpeakerPhoneByProximity = manage;
    }

    /**
     * Stored but never called here, unlike the SDK's manager, which reports headset plug events.
     */
    public void setOnWiredHeadsetStateListener(OnWiredHeadsetStateListener listener) {
        wiredHeadsetStateListener = listener;
    }

    public void setBluetoothAudioDeviceStateListener(BluetoothAudioDeviceStateListener listener) {
        bluetoothStateListener = listener;
    }

    public void start(AudioManagerEvents events) {
        this.events = events;
        if (audioManager != null) audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        Set<AudioDevice> devices = getAudioDevices();
        selectAudioDevice(devices.contains(AudioDevice.WIRED_HEADSET) ? AudioDevice.WIRED_HEADSET : AudioDevice.EARPIECE);
    }

    public void stop() {
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        events = null;
        selected = AudioDevice.NONE;
    }

    public void selectAudioDevice(AudioDevice device) {
        if (device == null || !getAudioDevices().contains(device)) return;
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
            audioManager.setBluetoothScoOn(device == AudioDevice.BLUETOOTH);
        }
        selected = device;
        if (events != null) events.onAudioDeviceChanged(selected, getAudioDevices());
    }

    public AudioDevice getSelectedAudioDevice() {
        return selected;
    }

    public Set<AudioDevice> getAudioDevices() {
        Set<AudioDevice> devices = new LinkedHashSet<>();
        devices.add(AudioDevice.SPEAKER_PHONE);
        if (audioManager != null && audioManager.isWiredHeadsetOn()) {
            devices.add(AudioDevice.WIRED_HEADSET);
        } else {
            devices.add(AudioDevice.EARPIECE);
        }
        // The SDK tracks a Bluetooth SCO headset, while this stub lists Bluetooth whenever A2DP
        // output is on.
        if (audioManager != null && audioManager.isBluetoothA2dpOn()) {
            devices.add(AudioDevice.BLUETOOTH);
        }
        return devices;
    }
}
