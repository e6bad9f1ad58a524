/*
 * Plays the app's short sound effects and looping tones through two SoundPools. One pool uses the
 * default output and the other is tagged as voice-call audio, so each clip can go to the
 * loudspeaker or the earpiece. init must run first: it builds both pools, reads the media volume
 * once and loads every clip into each pool under the shared string keys. Each play method first
 * calls stop on the other pool, then plays on the chosen pool and keeps the returned stream ID so
 * the matching stop method can halt it. The flags isOnDialPlaying and isOnFriendPlaying let the
 * start methods stop a running loop before starting a new one.
 */
package com.elratec.renretro.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.utils.BIDPersistanceLayer2
import com.elratec.renretro.utils.Log

/**
 * Holds two pools, two key-to-sound maps and the last stream IDs; the audioManager is used only to
 * read the media volume in init.
 */
class BIDAudioManagerX(
    var context: Context, var persistanceLayer2: BIDPersistanceLayer2,
    var audioManager: AudioManager
) {
    val LOG = "SoundLog"

    // SOUND FX KEY
    val coinKey = "COIN_KEY"
    /**
     * Each key indexes both earSounds and speakerSounds; the two maps hold separate sound IDs for
     * the same key because each pool numbers its own samples.
     */
    val hungUpKey = "HUNG_UP_KEY"
    val dialtoneKey = "DIAL_TONE_KEY"
    val likeEffectKey = "LIKE_EFFECT_KEY"
    val callEndingEffectsKey = "CALL_EndingEffectsKey"
    val doubleTimeEffectKey = "DOUBLE_TimeEffectKey"
    val friendCallEffectKEY = "friendCallEffectKEY"
    val addedFriendEffectKEY = "addedFriendEffectKEY"
    val poke_pingKEY = "poke_ping"

    private var isSpeaker = true

    /**
     * Stream IDs returned by SoundPool.play. They start at 0, which no live stream has, so
     * stopping before anything has played does nothing. They are nullable because they take the
     * result of pool?.let, which is null only when that pool is null; the stop methods read them
     * only inside that same pool's let, so their !! is not reached in that case.
     */
    var onDialEarpieceStreamId: Int? = 0
    var onDialSpeakerStreamId: Int? = 0
    var endingSoundEarpieceStreamId: Int? = 0
    var endingSoundSpeakerStreamId: Int? = 0
    var friendInComingCallEarpieceStreamId: Int? = 0
    var friendInComingCallSpeakerStreamId: Int? = 0
    /**
     * These IDs are assigned only inside a pool's let block, so they stay plain Ints and never
     * need !!.
     */
    private var coinEarpieceStreamId = 0
    private var coinSpeakerStreamId = 0
    private var hangupEarpieceStreamId = 0
    private var hangupSpeakerStreamId = 0
    private var doubleEarpieceStreamId = 0
    private var doubleSpeakerStreamId = 0

    /**
     * Map each key to the sound ID from SoundPool.load; loadSounds fills each map once and treats
     * an empty map as not yet loaded.
     */
    var speakerSounds: HashMap<String, Int> = HashMap()
    var earSounds: HashMap<String, Int> = HashMap()

    /**
     * Stream of the latest playAny call, one per pool.
     */
    var playAnyEarSoundStream: Int? = 0
    var playAnySpeakerSoundStream: Int? = 0

    /**
     * Fraction from 0 to 1 used as both left and right gain in every play call; it is set only in
     * init.
     */
    private var volume = 0f

    /**
     * True from the moment a looping tone is started until its stop method runs, so a restart
     * stops the old loop first.
     */
    var isOnDialPlaying = false
    var isOnFriendPlaying = false

    /**
     * Null until init, so every method reaches them through ?. and silently does nothing before
     * init.
     */
    private var speakerPool: SoundPool? = null
    private var earpiecePool: SoundPool? = null

    /**
     * Safe to call again: existing pools and loaded maps are kept, but the volume is read anew.
     * Example: a media volume of 9 out of a maximum of 15 gives 9 / 15 = 0.6.
     */
    fun init() {
        if (speakerPool == null) {
            // No audio attributes are set, so this pool uses the builder's default; at most two
            // sounds play at once in it.
            speakerPool = SoundPool.Builder()
                .setMaxStreams(2)
                .build()
            // The listener only logs. Nothing waits for loading to finish, so a play made right
            // after init can return stream ID 0 if the sample is not decoded yet.
            speakerPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
                Log.v(LOG, "speaker: setOnLoadCompleteListener: $soundPool + $sampleId + $status")
            }
        }

        if (earpiecePool == null) {
            // The legacy STREAM_VOICE_CALL type routes this pool like call audio, which normally
            // comes out of the earpiece.
            earpiecePool = SoundPool.Builder()
                .setAudioAttributes(AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                    .build())
                .setMaxStreams(2)
                .build()
            earpiecePool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
                Log.v(LOG, "earpiece: setOnLoadCompleteListener: $soundPool + $sampleId + $status")
            }
        }

        volume =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audioManager.getStreamMaxVolume(
                AudioManager.STREAM_MUSIC)

        // Loading comes last so that both pools exist when loadSounds checks them.
        loadSounds()
    }

    /**
     * SoundPool.load returns a sound ID at once while decoding continues in the background; the
     * priority argument of 1 is passed on each load.
     */
    private fun loadSounds() {
        earpiecePool?.let {
            if (earSounds.isEmpty()) {
                Log.v(LOG, "loadSongs Ear ----")
                earSounds[coinKey] = it.load(context, R.raw.coin_sound_v1, 1)
                earSounds[hungUpKey] = it.load(context, R.raw.hangup_voice, 1)
                earSounds[dialtoneKey] = it.load(context, R.raw.dialtone, 1)
                earSounds[likeEffectKey] = it.load(context, R.raw.like, 1)
                earSounds[callEndingEffectsKey] = it.load(context, R.raw.beep_a, 1)
                earSounds[doubleTimeEffectKey] = it.load(context, R.raw.double_time, 1)
                earSounds[friendCallEffectKEY] = it.load(context, R.raw.friend_call, 1)
                earSounds[addedFriendEffectKEY] = it.load(context, R.raw.friendrequesttone, 1)
                earSounds[poke_pingKEY] = it.load(context, R.raw.poke_ping, 1)
            }
        }

        speakerPool?.let {
            if (speakerSounds.isEmpty()) {
                Log.v(LOG, "loadSongs Speakers ----")
                // Loads the same nine clips as the earpiece block. The order differs, but lookups
                // go by key, so that does not matter.
                speakerSounds[coinKey] = it.load(context, R.raw.coin_sound_v1, 1)
                speakerSounds[hungUpKey] = it.load(context, R.raw.hangup_voice, 1)
                speakerSounds[dialtoneKey] = it.load(context, R.raw.dialtone, 1)
                speakerSounds[likeEffectKey] = it.load(context, R.raw.like, 1)
                speakerSounds[callEndingEffectsKey] = it.load(context, R.raw.beep_a, 1)
                speakerSounds[friendCallEffectKEY] = it.load(context, R.raw.friend_call, 1)
                speakerSounds[doubleTimeEffectKey] = it.load(context, R.raw.double_time, 1)
                speakerSounds[addedFriendEffectKEY] = it.load(context, R.raw.friendrequesttone, 1)
                speakerSounds[poke_pingKEY] = it.load(context, R.raw.poke_ping, 1)
            }
        }
    }

    /**
     * Posts the play to the activity's UI thread; runOnUiThread runs it at once if the caller is
     * already on that thread.
     */
    fun startCoinSound(activity: BaseActivity, isSpeaker: Boolean){
        activity.runOnUiThread(Runnable {
            kotlin.run {
                playCoinSound(isSpeaker)
            }
        })
    }

    /**
     * Stops both stored streams, whichever route last played the coin sound.
     */
    fun stopCoinSound(){
        earpiecePool?.let{
            it.stop(coinEarpieceStreamId)
        }
        speakerPool?.let{
            it.stop(coinSpeakerStreamId)
        }
    }

    /**
     * Loop 0 plays the clip once at normal rate 1f. If the key is missing or the pool is null, the
     * stored stream ID keeps its old value.
     */
    private fun playCoinSound(isSpeaker: Boolean){
        if (context != null) {
            if (isSpeaker) {
                earpiecePool?.let {
                    it.stop(coinEarpieceStreamId)
                }
                speakerSounds[coinKey]?.let {
                    speakerPool?.let { soundPool ->
                        coinSpeakerStreamId = soundPool.play(
                            it, volume, volume, 1, 0, 1f
                        )
                    }
                }

            } else {
                speakerPool?.let {
                    it.stop(coinSpeakerStreamId)
                }
                earSounds[coinKey]?.let {
                    earpiecePool?.let { soundPool ->
                        coinEarpieceStreamId = soundPool.play(
                            it, volume, volume, 1, 0, 1f
                        )
                    }
                }
            }
        }
    }

    /**
     * Same pattern as the coin sound, but it runs on the caller's thread and does not check
     * context.
     */
    fun playHangupSound(isSpeaker: Boolean){
        if (isSpeaker) {
            earpiecePool?.let {
                it.stop(hangupEarpieceStreamId)
            }
            speakerSounds[hungUpKey]?.let {
                speakerPool?.let { soundPool ->
                    hangupSpeakerStreamId = soundPool.play(
                        it, volume, volume, 1, 0, 1f
                    )
                }
            }
        } else {
            speakerPool?.let {
                it.stop(hangupSpeakerStreamId)
            }
            earSounds[hungUpKey]?.let {
                earpiecePool?.let { soundPool ->
                    hangupEarpieceStreamId = soundPool.play(
                        it, volume, volume, 1, 0, 1f
                    )
                }
            }
        }
    }

    /**
     * Replaces the stored context with the activity before playing.
     */
    fun startOnDialSound(activity: BaseActivity, isSpeaker: Boolean) {
        context = activity
        if (isOnDialPlaying) {
            stopOnDialSound()
        }
        playOndialSound(isSpeaker)
        // isOnDialPlaying is turned on after sounds starts
    }

    /**
     * Clears the flag first, then stops the dial-tone stream on both pools.
     */
    fun stopOnDialSound() {
        isOnDialPlaying = false

        earpiecePool?.let {
            it.stop(onDialEarpieceStreamId!!)
        }
        speakerPool?.let {
            it.stop(onDialSpeakerStreamId!!)
        }
    }

    private fun playOndialSound(isSpeaker: Boolean) {
        if(context != null){
            if (isSpeaker) {
                earpiecePool?.let {
                    it.stop(onDialEarpieceStreamId!!)
                }
                speakerSounds[dialtoneKey]?.let {
                    // Loop -1 repeats the tone until stop is called, which is why the stream ID
                    // and flag are kept.
                    onDialSpeakerStreamId = speakerPool?.let { soundPool ->
                        soundPool.play(
                            it, volume, volume, 1, -1, 1f
                        )
                    }
                }
            } else {
                speakerPool?.let {
                    it.stop(speakerSounds[dialtoneKey]!!)
                }
                earSounds[dialtoneKey]?.let {
                    onDialEarpieceStreamId = earpiecePool?.let { soundPool ->
                        soundPool.play(
                            it, volume, volume, 1, -1, 1f
                        )
                    }
                }
            }
            // Set even when no stream started, for example when the key has no loaded sound.
            isOnDialPlaying = true
        }
    }

    /**
     * Stops a ringing friend tone first, so at most one such loop is left running per start.
     */
    fun startFriendInComingCall(isSpeaker: Boolean) {
        if (isOnFriendPlaying) {
            stopFriendInComingCall()
        }
        playFriendInComingCall(isSpeaker)
    }


    fun stopFriendInComingCall() {
        isOnFriendPlaying = false
        earpiecePool?.let {
            it.stop(friendInComingCallEarpieceStreamId!!)
        }
        speakerPool?.let {
            it.stop(friendInComingCallSpeakerStreamId!!)
        }
    }

    // The incoming friend call always rings on the speaker
    private fun playFriendInComingCall(isSpeaker: Boolean) {
        if(context != null){
            earpiecePool?.let {
                it.stop(earSounds[friendCallEffectKEY]!!)
            }
            speakerSounds[friendCallEffectKEY]?.let {
                // Loops on the speaker pool; the result is null if speakerPool is null.
                friendInComingCallSpeakerStreamId = speakerPool?.play(
                    it, volume, volume, 1, -1, 1f
                )
            }
            isOnFriendPlaying = true
        }
    }

    /**
     * Stores the activity as context, then plays the ending beep once.
     */
    fun startCallEndingEffects(activity: BaseActivity, isSpeaker: Boolean) {
        this.context = activity
        playCallEndingEffects(isSpeaker)
    }

    private fun playCallEndingEffects(isSpeaker: Boolean) {
        if(context != null){
            if (isSpeaker) {
                earpiecePool?.let {
                    it.stop(earSounds[callEndingEffectsKey]!!)
                }
                speakerSounds[callEndingEffectsKey]?.let {
                    // The stream ID is kept so that stopCallEndingEffects can cut the beep short.
                    endingSoundSpeakerStreamId = speakerPool?.let { soundPool ->
                        soundPool.play(
                            it, volume, volume, 1, 0, 1f
                        )
                    }
                }
            } else {
                speakerPool?.let {
                    it.stop(speakerSounds[callEndingEffectsKey]!!)
                }
                earSounds[callEndingEffectsKey]?.let {
                    endingSoundEarpieceStreamId = earpiecePool?.let { soundPool ->
                        soundPool.play(
                            it, volume, volume, 1, 0, 1f
                        )
                    }
                }
            }
        }
    }

    /**
     * Stops whichever ending-beep streams were recorded on either pool.
     */
    fun stopCallEndingEffects() {
        earpiecePool?.let {
            it.stop(endingSoundEarpieceStreamId!!)
        }
        speakerPool?.let {
            it.stop(endingSoundSpeakerStreamId!!)
        }
    }

    /**
     * Stores the activity as context, then plays the like sound once.
     */
    fun startLikeEffects(activity: BaseActivity, isSpeaker: Boolean) {
        context = activity
        playLikeEffects(isSpeaker)
    }

    private fun playLikeEffects(isSpeaker: Boolean) {
        if(context != null) {
            if (isSpeaker) {
                earpiecePool?.let {
                    it.stop(earSounds[likeEffectKey]!!)
                }
                speakerSounds[likeEffectKey]?.let {
                    // The stream ID from this play is not stored, so no stop method can target it
                    // later.
                    speakerPool?.let { soundPool ->
                        soundPool.play(
                            it, volume, volume, 1, 0, 1f
                        )
                    }
                }

            } else {
                speakerPool?.let {
                    it.stop(speakerSounds[likeEffectKey]!!)
                }
                earSounds[likeEffectKey]?.let {
                    earpiecePool?.let { soundPool ->
                        soundPool.play(
                            it, volume, volume, 1, 0, 1f
                        )
                    }
                }
            }
        }
    }

    /**
     * Plays the double-time clip once; unlike the other start methods it does not update context.
     */
    fun startDoubleEffects(isSpeaker: Boolean) {
        playDoubleEffects(isSpeaker)
    }

    /**
     * Stops the double-time streams recorded by playDoubleEffects on both pools.
     */
    fun stopDoubleEffects() {
        earpiecePool?.let {
            it.stop(doubleEarpieceStreamId)
        }
        speakerPool?.let {
            it.stop(doubleSpeakerStreamId)
        }
    }

    private fun playDoubleEffects(isSpeaker: Boolean) {
        if(context != null) {
            if (isSpeaker) {
                earpiecePool?.let {
                    it.stop(earSounds[doubleTimeEffectKey]!!)
                }
                speakerSounds[doubleTimeEffectKey]?.let {
                    speakerPool?.let { soundPool ->
                        doubleSpeakerStreamId = soundPool.play(
                            it, volume, volume, 1, 0, 1f
                        )
                    }
                }

            } else {
                speakerPool?.let {
                    it.stop(speakerSounds[doubleTimeEffectKey]!!)
                }
                earSounds[doubleTimeEffectKey]?.let {
                    earpiecePool?.let { soundPool ->
                        doubleEarpieceStreamId = soundPool.play(
                            it, volume, volume, 1, 0, 1f
                        )
                    }
                }
            }
        }
    }

    /**
     * Delegates to playAny with the added-friend key.
     */
    fun startAddedFriend(isSpeaker: Boolean){
        playAny(addedFriendEffectKEY, isSpeaker)
    }

    /**
     * songKey must be loaded in both maps: if the other route's pool exists, its !! lookup throws
     * when the key is absent. The chosen route then plays once and its stream ID is kept.
     */
    private fun playAny(songKey: String, isSpeaker: Boolean){
        if(context != null) {
            if (isSpeaker) {
                earpiecePool?.let {
                    it.stop(earSounds[songKey]!!)
                }
                speakerSounds[songKey]?.let {
                    playAnySpeakerSoundStream = speakerPool?.let { soundPool ->
                        soundPool.play(
                            it, volume, volume, 1, 0, 1f
                        )
                    }
                }

            } else {
                speakerPool?.let {
                    it.stop(speakerSounds[songKey]!!)
                }
                earSounds[songKey]?.let {
                    playAnyEarSoundStream = earpiecePool?.let { soundPool ->
                        soundPool.play(
                            it, volume, volume, 1, 0, 1f
                        )
                    }
                }
            }
        }
    }

    /**
     * Only stores the flag here; each play method takes its own isSpeaker argument.
     */
    fun setSpeaker(isSpeaker: Boolean) {
        this.isSpeaker = isSpeaker
    }
}
