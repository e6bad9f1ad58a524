/*
 * Plays three phone sounds (a coin clip, a hang-up clip and a looping dial tone) through one of
 * two single-stream sound pools: a default one for the loudspeaker and one tagged with the
 * voice-call stream type for the earpiece. init must run first, since it stores the context,
 * builds each pool once and loads all three clips into both. Each play method reads the music
 * volume, stops the same sound on the other pool, plays on the chosen pool and keeps the stream id
 * for the matching stop method. The start methods run on the UI thread, and two read the speaker
 * choice from stored settings.
 */
package com.lorlalor.renretro.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseActivity
import com.lorlalor.renretro.utils.BIDPersistanceLayer
import com.lorlalor.renretro.utils.Log

object BIDAudioManagerX {

    val LOG = "SoundLog"

    var context: Context? = null

    val coinKey = "COIN_KEY"
    val hungUpKey =  "HUNG_UP_KEY"
    val dialtoneKey = "DIAL_TONE_KEY"

    /**
     * The earpiece pool plays on the voice-call stream type and the speaker pool on media; sample
     * ids differ per pool, hence two maps.
     */
    private var earpiecePool: SoundPool? = null
    private var speakerPool: SoundPool? = null
    /**
     * Nullable because these take the result of speakerPool?.play or earpiecePool?.play directly,
     * while the other ids fall back to 0.
     */
    var onDialEarpieceStreamId: Int? = 0
    var onDialSpeakerStreamId: Int? = 0
    private var coinEarpieceStreamId = 0
    private var coinSpeakerStreamId = 0
    private var hangupEarpieceStreamId = 0
    private var hangupSpeakerStreamId = 0
    private var audioManager: AudioManager? = null
    private var volume: Float = 0f

    var speakerSounds: HashMap<String, Int> = hashMapOf()
    var earSounds: HashMap<String, Int> = hashMapOf()

    fun init(context: Context) {
        this.context = context

        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The null checks keep repeat init calls from rebuilding pools, but loadSounds still runs
        // each time, loading the clips again and overwriting the stored sample ids.
        if (speakerPool == null) {
            speakerPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // One stream per pool, so starting a second sound on the same pool can cut off the
                // one already playing there.
                SoundPool.Builder().setMaxStreams(1).build()
            } else {
                SoundPool(1, AudioManager.STREAM_MUSIC, 0)
            }
            speakerPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
                Log.v(LOG, "speaker: setOnLoadCompleteListener: $soundPool + $sampleId + $status")
            }
        }

        if (earpiecePool == null) {
            earpiecePool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder().setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_VOICE_CALL).build()).setMaxStreams(1).build()
            } else {
                SoundPool(1, AudioManager.STREAM_VOICE_CALL, 0)
            }
            earpiecePool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
                Log.v(LOG, "earpiece: setOnLoadCompleteListener: $soundPool + $sampleId + $status")
            }
        }

        loadSounds()
    }

    private fun loadSounds() {
        earpiecePool?.let {
            // load returns a sample id at once but decodes asynchronously, and the listeners only
            // log, so playing before loading finishes may be silent.
            earSounds[coinKey] = it.load(context, R.raw.coin_sound_v1, 1)
            earSounds[hungUpKey] = it.load(context, R.raw.hangup_voice, 1)
            earSounds[dialtoneKey] = it.load(context, R.raw.dialtone, 1)
        }
        speakerPool?.let {
            speakerSounds[coinKey] = it.load(context, R.raw.coin_sound_v1, 1)
            speakerSounds[hungUpKey] = it.load(context, R.raw.hangup_voice, 1)
            speakerSounds[dialtoneKey] = it.load(context, R.raw.dialtone, 1)
        }
    }

    fun startCoinSound(activity: BaseActivity, isSpeaker: Boolean) {
        activity.runOnUiThread {
            playCoinSound(isSpeaker)
        }
    }

    fun stopCoinSound() {
        earpiecePool?.stop(coinEarpieceStreamId)
        speakerPool?.stop(coinSpeakerStreamId)
    }

    fun playCoinSound(isSpeaker: Boolean) {
        // The ratio is current to maximum music volume, such as 6 of 15 giving 0.4, and is applied
        // to both channels even on the earpiece pool.
        volume = (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)!!.toFloat() / audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!)
        if (context != null) {
            if(isSpeaker) {
                // Stopping the other pool's copy keeps a switch between speaker and earpiece from
                // leaving the sound playing twice.
                earpiecePool?.stop(coinEarpieceStreamId)
                speakerSounds[coinKey]?.let {
                    // A loop value of 0 plays the clip once, and the id falls back to 0 if the
                    // pool is null.
                    coinSpeakerStreamId = speakerPool?.play(it, volume, volume, 1, 0, 1.0f) ?: 0
                }
            } else {
                speakerPool?.stop(coinSpeakerStreamId)
                earSounds[coinKey]?.let {
                    coinEarpieceStreamId = earpiecePool?.play(it, volume, volume, 1, 0, 1.0f) ?: 0
                }
            }
        }
    }

    fun startHangupSound(activity: BaseActivity, bidPersistanceLayer: BIDPersistanceLayer) {
        activity.runOnUiThread {
            // toBoolean reads only "true", in any letter case, as the speaker; any other stored
            // text selects the earpiece, and a missing value plays nothing.
            bidPersistanceLayer.storedValue("USER_SPEAKER_STATUS")?.let {
                val isSpeaker = it.toBoolean()
                Log.printLua("startHangupSound $isSpeaker")
                playHangupSound(isSpeaker)
            }
        }
    }

    fun stopHangupSound() {
        earpiecePool?.stop(hangupEarpieceStreamId)
        speakerPool?.stop(hangupSpeakerStreamId)
    }

    fun playHangupSound(isSpeaker: Boolean) {
        volume = (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)!!.toFloat() / audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!)
        if (context != null) {
            if(isSpeaker) {
                earpiecePool?.stop(hangupEarpieceStreamId)
                speakerSounds[hungUpKey]?.let {
                    hangupSpeakerStreamId = speakerPool?.play(it, volume, volume, 1, 0, 1.0f) ?: 0
                }
            } else {
                speakerPool?.stop(hangupSpeakerStreamId)
                earSounds[hungUpKey]?.let {
                    hangupEarpieceStreamId = earpiecePool?.play(it, volume, volume, 1, 0, 1.0f) ?: 0
                }
            }
        }
    }

    fun startOnDialSound(activity: BaseActivity, bidPersistanceLayer: BIDPersistanceLayer) {
        activity.runOnUiThread {
            bidPersistanceLayer.storedValue("USER_SPEAKER_STATUS")?.let {
                val isSpeaker = it.toBoolean()
                Log.printLua("startOnDial $isSpeaker")
                playOndialSound(isSpeaker)
            }
        }
    }

    fun stopOnDialSound() {
        // Stops both pools' ids, because the caller does not say which output the tone went to.
        earpiecePool?.stop(onDialEarpieceStreamId!!)
        speakerPool?.stop(onDialSpeakerStreamId!!)
    }

    fun playOndialSound(isSpeaker: Boolean) {
        volume = (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)!!.toFloat() / audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!)
        if (context != null) {
            // The dial tone loops until stopped, so its stream id is kept for stopOnDialSound
            if(isSpeaker) {
                earpiecePool?.stop(onDialEarpieceStreamId!!)
                speakerSounds[dialtoneKey]?.let {
                    // A loop value of -1 repeats the tone until its stream is stopped.
                    onDialSpeakerStreamId = speakerPool?.play(it, volume, volume, 1, -1, 1.0f)
                }
            } else {
                speakerPool?.stop(onDialSpeakerStreamId!!)
                earSounds[dialtoneKey]?.let {
                    onDialEarpieceStreamId = earpiecePool?.play(it, volume, volume, 1, -1, 1.0f)
                }
            }
        }
    }
}
