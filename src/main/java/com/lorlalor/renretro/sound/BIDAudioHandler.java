package com.lorlalor.renretro.sound;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.lorlalor.renretro.R;
import com.elratec.renretro.ui.TimeTicker;
import com.elratec.renretro.utils.BIDUtil;
import com.elratec.renretro.utils.Log;

/**
 * Plays call and feedback sounds through two SoundPools: one on STREAM_MUSIC for the speaker and
 * one on STREAM_VOICE_CALL for the earpiece. Each sound is loaded into both pools, and the current
 * route picks which pool plays it.
 */
public class BIDAudioHandler {
    private AudioManager audioManager;
    private SoundPool speakerPool;
    private SoundPool earpiecePool;
    /**
     * Each sound has a speaker slot and an earpiece slot. The pairs are 0/3 incoming call, 1/4
     * beep, 2/5 dial tone, 6/7 busy, 8/9 like, 10/11 double time, 12/13 friend call and 14/15
     * coin.
     */
    private int[] soundIDs = new int[16];
    /**
     * Holds the stream IDs returned by play, at the same index as the matching slot in soundIDs.
     * Stop calls use them to end that sound on a pool.
     */
    private int[] playIDs = new int[16];
    private Vibrator vibrationManager;
    /**
     * Becomes true when any sample in either pool reports load complete. Every play path that
     * takes an Activity does nothing until then.
     */
    private boolean soundsInitialized = false;
    boolean onSpeaker = false;
    /**
     * Shared gain for both channels, refreshed from the STREAM_MUSIC level before most plays. For
     * example, level 6 of max 15 gives 0.4.
     */
    private float volume;
    private TimeTicker beeper;

    int coinSpeaker = -1;
    int coinEarpiece = -1;
    
    int playingEar = -1;
    int playingSpeaker = -1;
    private boolean playingIncomingCallEffects = false;
    private boolean isPlayingFriendIncomingCallEffects = false;
    private boolean playingDialtone = false;
    private boolean playingCallEndEffecs = false;
    private boolean playingBusyTone = false;
    private boolean isPlayDoubletime = false;
    private boolean isPlayingHeart = false;

    public void initialize(Context appContext) {
        //Create and configure speakerPool object for play outgoing sounds
        //First check if the object already created before to avoid opening multiple ones
        //To play in speaker incoming call sound stream type should be STREAM_MUSIC
        if (speakerPool == null) {
            printer("initializeSoundPlayer creating speakerpool");
            // Limited to one stream, so a new play on this pool can displace whatever this pool is
            // already playing.
            speakerPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            speakerPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    soundsInitialized = true;
                }
            });
        }
        // These loads run on every call, even when the pool already existed, and the slots then
        // hold the newest sample IDs.
        soundIDs[0] = speakerPool.load(appContext, R.raw.incoming_call_sound_a, 1);
        soundIDs[1] = speakerPool.load(appContext, R.raw.beep_a, 1);
        soundIDs[2] = speakerPool.load(appContext, R.raw.dialtone, 1);
        soundIDs[6] = speakerPool.load(appContext, R.raw.busy1, 1);
        soundIDs[8] = speakerPool.load(appContext, R.raw.like, 1);
        soundIDs[10] = speakerPool.load(appContext, R.raw.double_time, 1);
        soundIDs[12] = speakerPool.load(appContext, R.raw.friend_call, 1);
        soundIDs[14] = speakerPool.load(appContext, R.raw.coin_sound_v1, 1);

        //Create and configure earPiecePool object for play outgoing sounds
        //First check if the object already created before to avoid opening multiple ones
        //To play earpiece incoming call sound stream type should be STREAM_VOICE_CALL
        if (earpiecePool == null) {
            printer("initializeSoundPlayer creating earpiecePool");
            earpiecePool = new SoundPool(1, AudioManager.STREAM_VOICE_CALL, 0);
            earpiecePool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    soundsInitialized = true;
                }
            });
        }
        soundIDs[3] = earpiecePool.load(appContext, R.raw.incoming_call_sound_a, 1);
        soundIDs[4] = earpiecePool.load(appContext, R.raw.beep_a, 1);
        soundIDs[5] = earpiecePool.load(appContext, R.raw.dialtone, 1);
        soundIDs[7] = earpiecePool.load(appContext, R.raw.busy1, 1);
        soundIDs[9] = earpiecePool.load(appContext, R.raw.like, 1);
        soundIDs[11] = earpiecePool.load(appContext, R.raw.double_time, 1);
        soundIDs[13] = earpiecePool.load(appContext, R.raw.friend_call, 1);
        soundIDs[15] = earpiecePool.load(appContext, R.raw.coin_sound_v1, 1);

        //Create audio manager object and get the reference of system default audio manager
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        //Create vibratiopn manager object and get the reference of systen default vibration manager
        vibrationManager = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Plays the beep once (loop 0). The other pool's beep is stopped first so a route change never
     * leaves both outputs sounding.
     */
    private void playCallEndBeep() {
        printer("playCallEndBeep");
        //If sound should be played through speaker, first stop the previous beep playing over the earpiece speaker
        if (onSpeaker) {
            earpiecePool.stop(playIDs[4]);
            playIDs[1] = speakerPool.play(soundIDs[1], volume, volume, 1, 0, 1f);
        } else {
            speakerPool.stop(playIDs[1]);
            playIDs[4] = earpiecePool.play(soundIDs[4], volume, volume, 1, 0, 1f);
        }


    }

    public void playBusySound() {
        printer("playCallEndBeep");
        //If sound should be played through speaker, first stop the previous beep playing over the earpiece speaker
        if (onSpeaker) {
            earpiecePool.stop(playIDs[7]);
            // Loop -1 repeats until the stream is stopped, so this keeps sounding until
            // stopBusyBeepSound.
            playIDs[6] = speakerPool.play(soundIDs[6], volume, volume, 1, -1, 1f);
        } else {
            speakerPool.stop(playIDs[6]);
            playIDs[7] = earpiecePool.play(soundIDs[7], volume, volume, 1, -1, 1f);
        }


    }

    public void playDoubletimeSound() {
        printer("playCallEndBeep");
        //If sound should be played through speaker, first stop the previous beep playing over the earpiece speaker
        if (onSpeaker) {
            earpiecePool.stop(playIDs[11]);
            playIDs[10] = speakerPool.play(soundIDs[10], volume, volume, 1, 0, 1f);
        } else {
            speakerPool.stop(playIDs[10]);
            playIDs[11] = earpiecePool.play(soundIDs[11], volume, volume, 1, 0, 1f);
        }


    }

    public void playLikeSound() {
        Log.v("Audio", "startLikeEffects");
        Log.v("Audio", "playLikeSound" + onSpeaker);
        //If sound should be played through speaker, first stop the previous beep playing over the earpiece speaker
        if (onSpeaker) {
            earpiecePool.stop(playIDs[9]);
            playIDs[8] = speakerPool.play(soundIDs[8], volume, volume, 1, 0, 1f);
        } else {
            speakerPool.stop(playIDs[8]);
            playIDs[9] = earpiecePool.play(soundIDs[9], volume, volume, 1, 0, 1f);
        }


    }


    public void playCoinSound() {
        //If sound should be played through speaker, first stop the previous beep playing over the earpiece speaker
        if (onSpeaker) {
            earpiecePool.stop(playIDs[15]);
            playIDs[14] = speakerPool.play(soundIDs[14], volume, volume, 1, 0, 1f);
        } else {
            speakerPool.stop(playIDs[14]);
            playIDs[15] = earpiecePool.play(soundIDs[15], volume, volume, 1, 0, 1f);
        }


    }


    /**
     * Plays the end beep now and again on every tick. Any earlier ticker is stopped first so only
     * one ticker drives this.
     */
    private void playCallEndingSound(Activity activity) {
        printer("playCallEndingSound");
        if (soundsInitialized) {
            //Calculate volume according to current media volume
            volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            //Set volume control stream to make sure all the sounds we play from this activity will shoot at this stream
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

            playCallEndBeep();
            if (beeper != null) {
                beeper.stopTicking();
            }
            beeper = new TimeTicker(1);
            beeper.startTicking(() -> {
                playCallEndBeep();
            });
        }
    }

    private void playDoubletimeSound(Activity activity) {
        printer("playCallEndingSound");
        if (soundsInitialized) {
            //Calculate volume according to current media volume
            volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            //Set volume control stream to make sure all the sounds we play from this activity will shoot at this stream
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

            playDoubletimeSound();
            if (beeper != null) {
                beeper.stopTicking();
            }
            beeper = new TimeTicker(1);
            beeper.startTicking(() -> {
            });
        }
    }

    private void playLikeSound(Activity activity) {
        printer("playCallEndingSound");
        if (soundsInitialized) {
            //Calculate volume according to current media volume
            volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            //Set volume control stream to make sure all the sounds we play from this activity will shoot at this stream
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

            playLikeSound();


        }
    }


    private void playCoinSound(Activity activity) {
        printer("playCallEndingSound");
        if (soundsInitialized) {
            //Calculate volume according to current media volume
            volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            //Set volume control stream to make sure all the sounds we play from this activity will shoot at this stream
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

            playCoinSound();


        }
    }


    /**
     * Stops both pools' streams because the route may have changed since the sound started. Unlike
     * stopBusyBeepSound, activity must be non-null here.
     */
    public void stopDoubleTimeSound(Activity activity) {
        printer("stopBusyBeepSound");
        if (beeper != null) {
            beeper.stopTicking();
            beeper = null;
        }
        activity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        speakerPool.stop(playIDs[10]);
        earpiecePool.stop(playIDs[11]);
    }

    private void playBusyBeepSound(Activity activity) {
        printer("playCallEndingSound");
        if (soundsInitialized) {
            //Calculate volume according to current media volume
            volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            //Set volume control stream to make sure all the sounds we play from this activity will shoot at this stream
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

            playBusySound();
            if (beeper != null) {
                beeper.stopTicking();
            }
            beeper = new TimeTicker(1);
            beeper.startTicking(() -> {
                playBusySound();
            });
        }
    }

    /**
     * Accepts a null activity; in that case the stream reset is skipped and the sounds still stop.
     */
    public void stopBusyBeepSound(Activity activity) {
        printer("stopBusyBeepSound");
        if (beeper != null) {
            beeper.stopTicking();
            beeper = null;
        }
        if (activity != null)
            activity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        speakerPool.stop(playIDs[6]);
        earpiecePool.stop(playIDs[7]);
    }

    private void stopCallEndingSound(Activity activity) {
        printer("stopCallEndingSound");
        if (beeper != null) {
            beeper.stopTicking();
            beeper = null;
        }
        activity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        speakerPool.stop(playIDs[1]);
        earpiecePool.stop(playIDs[4]);
    }

    /**
     * The local volume shadows the field, so this path leaves the shared volume unchanged. The
     * ring loops until stopIncomingCallEffects.
     */
    private void playIncomingCallSound(Activity activity) {
        printer("playIncomingCallSound");
        if (soundsInitialized) {
            //Calculate volume according to current media volume
            float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            //Set volume control stream to make sure all the sounds we play from this activity will shoot at this stream
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

            if (onSpeaker) {
                earpiecePool.stop(playIDs[3]);
                playIDs[0] = speakerPool.play(soundIDs[0], volume, volume, 1, -1, 1f);
            } else {
                speakerPool.stop(playIDs[0]);
                playIDs[3] = earpiecePool.play(soundIDs[3], volume, volume, 1, -1, 1f);
            }
        }
    }

    private void playIncomingFriendCallSound(Activity activity) {
        printer("playIncomingFriendCallSound");
        if (soundsInitialized) {
            //Calculate volume according to current media volume
            float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            //Set volume control stream to make sure all the sounds we play from this activity will shoot at this stream
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

            if (onSpeaker) {
                earpiecePool.stop(playIDs[13]);
                playIDs[12] = speakerPool.play(soundIDs[12], volume, volume, 1, -1, 1f);
            } else {
                speakerPool.stop(playIDs[12]);
                playIDs[13] = earpiecePool.play(soundIDs[13], volume, volume, 1, -1, 1f);
            }
        }
    }
    /**
     * Sets the flag before playing so toggleSpeaker can re-route the ring even if samples were not
     * loaded yet.
     */
    public void startIncomingCallEffects(Activity activity) {
        printer("startIncomingCallEffects");
        playingIncomingCallEffects = true;
        playIncomingCallSound(activity);
        if (vibrationManager != null) {
            // Cancelling first keeps the earlier pattern from overlapping the new one.
            vibrationManager.cancel();//cancel previous event first
            // Starts at once, then alternates 100 ms on and 500 ms off. That is five pulses in
            // 3000 ms, and repeat index 0 loops the whole pattern until cancel.
            long[] pattern = new long[]{0, 100, 500, 100, 500, 100, 500, 100, 500, 100, 500};
            vibrationManager.vibrate(pattern, 0);
        }
    }

    /**
     * Not guarded by the flag, so it always cancels vibration and resets the stream; activity must
     * be non-null.
     */
    public void stopIncomingCallEffects(Activity activity) {
        printer("stopIncomingCallEffects");
        playingIncomingCallEffects = false;
        if (vibrationManager != null) {
            vibrationManager.cancel();
        }
        activity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        speakerPool.stop(playIDs[0]);
        earpiecePool.stop(playIDs[3]);
    }



    public void startIncomingFriendCallEffects(Activity activity) {
        printer("startIncomingFriendCallEffects");
        isPlayingFriendIncomingCallEffects = true;
        playIncomingFriendCallSound(activity);
        if (vibrationManager != null) {
            vibrationManager.cancel();//cancel previous event first
            long[] pattern = new long[]{0, 100, 500, 100, 500, 100, 500, 100, 500, 100, 500};
            vibrationManager.vibrate(pattern, 0);
        }
    }

    /**
     * Acts only after a matching start, so a second stop call does nothing.
     */
    public void stopIncomingFriendCallEffects(Activity activity) {
        printer("stopIncomingFriendCallEffects");
        if (isPlayingFriendIncomingCallEffects) {
            isPlayingFriendIncomingCallEffects = false;
            if (vibrationManager != null) {
                vibrationManager.cancel();
            }
            activity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
            speakerPool.stop(playIDs[12]);
            earpiecePool.stop(playIDs[13]);
        }
    }


    /**
     * Re-plays the active looping sounds so they move to the new pool; each play method stops the
     * other pool's stream first. Busy tone follows the new route on its next tick, and the dial
     * tone follows it only on the next onDialTone(true).
     */
    public void toggleSpeaker(Activity activity, boolean onSpeaker) {
        printer("toggleSpeaker: "+ String.valueOf(onSpeaker));
        this.onSpeaker = onSpeaker;
        audioManager.setSpeakerphoneOn(onSpeaker);
        if (playingIncomingCallEffects) {
            playIncomingCallSound(activity);
        }

        if (isPlayingFriendIncomingCallEffects) {
            playIncomingFriendCallSound(activity);
        }

        if (playingCallEndEffecs) {
            startCallEndingEffects(activity);
        }

    }

    /**
     * Starting is posted to the UI thread, and onSpeaker is read when that posted code runs.
     * Stopping runs on the caller's thread at once.
     */
    public void onDialTone(Activity activity, boolean playingDialtone) {
        printer("onDialTone: "+ String.valueOf(playingDialtone));
        this.playingDialtone = playingDialtone;
        if (playingDialtone) {
            activity.runOnUiThread(() -> {
                if (soundsInitialized) {
                    printer("soundsInitialized play dial tone");
                    //Calculate volume according to current media volume
                    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                    //Set volume control stream to make sure all the sounds we play from this activity will shoot at this stream
                    activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

                    //If sound should be played through sppeaker, play through speaker pool
                    //if not earpiece pool
                    //stop previous playing earpiece one first

                    if (onSpeaker) {
                        earpiecePool.stop(playIDs[5]);
                        playIDs[2] = speakerPool.play(soundIDs[2], volume, volume, 1, -1, 1f);
                    } else {
                        speakerPool.stop(playIDs[2]);
                        playIDs[5] = earpiecePool.play(soundIDs[5], volume, volume, 1, -1, 1f);
                    }
                }
            });

        } else {
            activity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
            speakerPool.stop(playIDs[2]);
            earpiecePool.stop(playIDs[5]);
        }
    }

    public void startCallEndingEffects(Activity activity) {
        printer("startCallEndingEffects");
        playingCallEndEffecs = true;
        playCallEndingSound(activity);
    }

    /**
     * Stops sound only after a matching start, and the flag is cleared either way.
     */
    public void stopCallEndingEffects(Activity activity) {
        printer("stopCallEndingEffects");
        if (playingCallEndEffecs) {
            stopCallEndingSound(activity);
        }
        playingCallEndEffecs = false;
    }

    /**
     * The flag is set even when nothing played because samples were not loaded, so a later stop
     * still resets the stream.
     */
    public void startBusyEffects(Activity activity) {
        printer("startBusyEffects");
        playBusyBeepSound(activity);
        playingBusyTone = true;
    }

    public void stopBusyEffects(Activity activity) {
        printer("startBusyEffects");
        if (playingBusyTone) {
            stopBusyBeepSound(activity);
        }
        playingBusyTone = false;
    }


    public void startDoubletimeEffects(Activity activity) {
        isPlayDoubletime = true;
        playDoubletimeSound(activity);
    }

    public void stopDoubletimeEffects(Activity activity) {
        if (isPlayDoubletime) {
            stopDoubleTimeSound(activity);
        }
        isPlayDoubletime = false;
    }


    /**
     * onSpeaker is set on the caller's thread before the play is posted, so the route is already
     * in place when the sound starts.
     */
    public void startLikeEffects(Activity activity, boolean onSpeaker) {
        this.onSpeaker = onSpeaker;
        activity.runOnUiThread(() -> {

            printer("startLikeEffects");
            isPlayingHeart = true;
            playLikeSound(activity);

        });
    }

    public void startCoinEffects(Activity activity, boolean onSpeaker) {
        this.onSpeaker = onSpeaker;
        activity.runOnUiThread(() -> {
            printer("startLikeEffects");
            isPlayingHeart = true;
            playCoinSound(activity);

        });
    }

    protected void printer(String message) {

        BIDUtil.getInstance().printer(this.getClass().getSimpleName(), message);
    }

    /**
     * Covers only friend call, double time and call ending. Incoming call, busy, dial tone and
     * one-shot sounds are left as they are.
     */
    public void stopAll(Activity activity) {
        stopIncomingFriendCallEffects(activity);
        stopDoubletimeEffects(activity);
        stopCallEndingEffects(activity);
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    public boolean isOnSpeaker() {
        return onSpeaker;
    }
}
