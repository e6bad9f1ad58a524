/*
 * Holds a selected audio output device and turns its kind (earpiece, speakerphone, wired or
 * Bluetooth headset) into a fixed name string.
 */
package com.elratec.renretro.sound

import com.twilio.audioswitch.AudioDevice

class SoundOutput(val selectedOutput: AudioDevice) {
    fun currentOutput() = when (selectedOutput) {
        is AudioDevice.Earpiece -> "Earpiece"
        is AudioDevice.Speakerphone -> "Speakerphone"
        is AudioDevice.WiredHeadset -> "WiredHeadset"
        is AudioDevice.BluetoothHeadset -> "BluetoothHeadset"
    }
}
