/*
 * Plays the app's one-shot sound effects and a looping dial tone. Each one-shot method creates its
 * own MediaPlayer from a raw resource and routes it to the voice-call stream when the flag is
 * true, or to the music stream otherwise. Each of these players is released when it completes. The
 * dial tone uses two SoundPools that play one stream each, one with default attributes and one on
 * the voice-call stream. Their loaded sample ids sit in soundOfArray at ON_DIALTONE and
 * ON_DIALTONE_EAR, and onDialTone picks a pool by audio device. initSoundPool must run before
 * onDialTone, and releaseSoundPool undoes it.
 */
package com.elratec.renretro.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import com.elratec.renretro.R
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDPersistanceLayer
import com.elratec.renretro.utils.BIDPersistanceLayer2
import com.elratec.renretro.utils.Log
import com.quickblox.videochat.webrtc.AppRTCAudioManager

class BIDSoundManager(var context: Context, var persistanceLayer:BIDPersistanceLayer, persistanceLayer2: BIDPersistanceLayer2) {
    /**
     * Holds the player from the last playAddedFriend call; no other method here reads it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Sample ids returned by SoundPool.load, placed at the positions ON_DIALTONE and
     * ON_DIALTONE_EAR.
     */
    var soundOfArray: ArrayList<Int> = ArrayList()
    /**
     * Stream ids returned by play, which onDialToneStop stops together.
     */
    var playingOfArray: ArrayList<Int> = ArrayList()
    var soundPool:SoundPool? = null
    var earpiecePool:SoundPool? = null

    fun playLikeSound(isEar: Boolean) {
        val mPlayer = MediaPlayer.create(context, R.raw.like)
        // A true isEar selects STREAM_VOICE_CALL, the call audio stream; false selects
        // STREAM_MUSIC.
        val attr = AudioAttributes.Builder().setLegacyStreamType(if (isEar) AudioManager.STREAM_VOICE_CALL else AudioManager.STREAM_MUSIC).build()
        mPlayer.setAudioAttributes(attr)
        // Returning false makes MediaPlayer call the completion listener after the error, so the
        // player is still released.
        mPlayer.setOnErrorListener { mp, what, extra ->
            Log.v("Error", "$mp$what $extra")
            false
        }
        mPlayer.start()
        // The player is released when playback completes, so each call frees its own player.
        mPlayer.setOnCompletionListener { mp -> mp!!.release() }
    }

    fun doubleTime(isEar: Boolean) {
        val mPlayer = MediaPlayer.create(context, R.raw.double_time)
        mPlayer.setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(if (isEar) AudioManager.STREAM_VOICE_CALL else AudioManager.STREAM_MUSIC).build())
        mPlayer.setOnErrorListener { mp, what, extra ->
            Log.v("Error", "$mp$what $extra")
            false
        }
        mPlayer.start()
        mPlayer.setOnCompletionListener { mp -> mp!!.release() }
    }

    fun playLevelUp(isEar: Boolean) {
        val mPlayer = MediaPlayer.create(context, R.raw.level_up)
        mPlayer.setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(if (isEar) AudioManager.STREAM_VOICE_CALL else AudioManager.STREAM_MUSIC).build())
        mPlayer.start()
        mPlayer.setOnCompletionListener { mp -> mp!!.release() }
    }

    fun playPoke(isEar: Boolean) {
        val mPlayer = MediaPlayer.create(context, R.raw.poke_ping)
        mPlayer.setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(if (isEar) AudioManager.STREAM_VOICE_CALL else AudioManager.STREAM_MUSIC).build())
        mPlayer.start()
        mPlayer.setOnCompletionListener { mp -> mp!!.release() }
    }

    fun playHangupVoice(isSpeaker: Boolean) {
        try {
            java.lang.Boolean.valueOf(persistanceLayer.storedValue("USER_SPEAKER_STATUS"))
            val mp = MediaPlayer.create(context, R.raw.hangup_voice)
            val attr = AudioAttributes.Builder().setLegacyStreamType(if (isSpeaker) AudioManager.STREAM_VOICE_CALL else AudioManager.STREAM_MUSIC).build()
            mp.setAudioAttributes(attr)
            mp.start()
            mp.setOnCompletionListener { player -> player!!.release() }
        } catch (e: NullPointerException) {
            BIDAppReporter.getInstance().reportSoundManagerError(e.localizedMessage)
        }

    }

    fun playAddedFriend(isEar: Boolean) {
        val mPlayer = MediaPlayer.create(context, R.raw.friendrequesttone)
        val attr = AudioAttributes.Builder().setLegacyStreamType(if (isEar) AudioManager.STREAM_VOICE_CALL else AudioManager.STREAM_MUSIC).build()
        mPlayer.setAudioAttributes(attr)
        // The player is kept in mediaPlayer as well as released on completion.
        mediaPlayer = mPlayer
        mPlayer!!.start()
        mPlayer.setOnCompletionListener { mp -> mp!!.release() }
    }
    fun initSoundPool(){
        // Returns early once the pools are built, so repeated calls keep the samples already
        // loaded.
        if(soundPool != null){
            return
        }
        Log.v("SoundManager", "init yapip soundpool flaan olusturuyorum")
        if (soundOfArray == null) {
            soundOfArray = ArrayList()
        }
        // Each pool plays at most one stream, so a new play on the same pool can displace the
        // stream already playing.
        soundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .build()
        earpiecePool = SoundPool.Builder()
                .setAudioAttributes(AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                        .build())
                .setMaxStreams(1)
                .build()
        val dialsound: Int? = soundPool?.load(context, R.raw.dialtone, 1)
        // add(index, element) inserts at position 0 and then at 1; the two ids line up with the
        // constants only because the list starts empty or was reset by releaseSoundPool.
        dialsound?.let { soundOfArray.add(ON_DIALTONE, it) }
        val earsound = earpiecePool?.load(context, R.raw.dialtone, 1)
        earsound?.let { soundOfArray.add(ON_DIALTONE_EAR, it) }
    }
    fun onDialTone(start: Boolean, device: AppRTCAudioManager.AudioDevice) {
        // Does nothing until initSoundPool has filled soundOfArray.
        if (soundOfArray.size > ON_DIALTONE) {
            if (start) {
                // Stops any earlier tone first, so that only one loop plays.
                onDialToneStop()
                val dialSound = soundOfArray[ON_DIALTONE]
                val failedSound = soundOfArray[ON_DIALTONE_EAR]
                // On Huawei the pool choice is swapped: a device other than the speakerphone uses
                // the default pool and the speakerphone uses the voice-call pool. On other
                // devices, a device other than the speakerphone uses the voice-call pool.
                val isHuawei = AppConfigObj.isHuawei()
                if (isHuawei) {
                    if (device != AppRTCAudioManager.AudioDevice.SPEAKER_PHONE) {
                        // A loop value of -1 repeats the tone until it is stopped; the call uses
                        // full volume on both channels, priority 1 and the normal rate.
                        val idAdd = soundPool?.play(dialSound, 1f, 1f, 1, -1, 1f)
                        // Inserts the new stream id at the front; earlier ids stay in the list and
                        // are stopped again on each stop.
                        playingOfArray.add(ON_DIALTONE, idAdd!!)
                    } else {
                        val idAdd = earpiecePool?.play(failedSound, 1f, 1f, 1, -1, 1f)
                        playingOfArray.add(ON_DIALTONE, idAdd!!)
                    }
                } else  {
                    if (device != AppRTCAudioManager.AudioDevice.SPEAKER_PHONE) {
                        val idAdd = earpiecePool?.play(failedSound, 1f, 1f, 1, -1, 1f)
                        playingOfArray.add(ON_DIALTONE, idAdd!!)
                    } else {
                        val idAdd = soundPool?.play(dialSound, 1f, 1f, 1, -1, 1f)
                        playingOfArray.add(ON_DIALTONE, idAdd!!)
                    }
                }
            } else {
                onDialToneStop()
            }
        }
    }
    fun onDialToneStop() {
        for (song_id in playingOfArray) {
            try {
                // Each id is stopped on both pools because the list does not record which pool
                // played it; any exception is ignored.
                soundPool?.stop(song_id)
                earpiecePool?.stop(song_id)
            } catch (e: Exception) {

            }

        }
    }

    fun releaseSoundPool() {
        // Emptying the sample ids makes onDialTone do nothing until initSoundPool runs again, and
        // setting the pools to null lets initSoundPool rebuild them.
        soundOfArray = ArrayList()
        earpiecePool?.release()
        soundPool?.release()
        soundPool = null
        earpiecePool = null
    }

    companion object {
        /**
         * Positions in soundOfArray; playingOfArray also inserts at ON_DIALTONE.
         */
        const val ON_DIALTONE = 0
        const val ON_DIALTONE_EAR = 1
    }

    fun log(string: String){
        Log.v("BIDSound", string)
    }
}
