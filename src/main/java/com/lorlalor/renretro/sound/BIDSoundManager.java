/*
 * Plays short one-shot notification sounds, each through a new MediaPlayer that releases itself
 * when playback completes. The onSpeaker flag picks the stream: true routes to the voice-call
 * stream, false to the music stream. All but playAddedFriend are static; that one is reached
 * through the eagerly created singleton and keeps its player in a field.
 */
package com.lorlalor.renretro.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.utils.BIDAppReporter;
import com.lorlalor.renretro.utils.BIDPersistanceLayer;
import com.lorlalor.renretro.utils.Log;

public class BIDSoundManager {

    /**
     * Built when the class loads, so getBidSoundManager never returns null.
     */
    private static BIDSoundManager bidSoundManager = new BIDSoundManager();
    /**
     * Holds only the latest friend-request player; after completion it still references that
     * released player.
     */
    private MediaPlayer mediaPlayer;

    public static BIDSoundManager getBidSoundManager() {
        return bidSoundManager;
    }

    public static void playLikeSound(Context activity, boolean onSpeaker) {

        MediaPlayer likeSound = MediaPlayer.create(activity, R.raw.like);
        likeSound.setAudioStreamType(onSpeaker ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
        // Returning false makes MediaPlayer also call the completion listener after an error, so
        // the player is still released.
        likeSound.setOnErrorListener((mediaPlayer, i, i1) -> {
            Log.v("Error", mediaPlayer.toString() + i + " " + i1);
            return false;
        });
        likeSound.start();
        likeSound.setOnCompletionListener(MediaPlayer::release);


    }


    public static void playLevelUp(Context activity, boolean onSpeaker) {

        MediaPlayer likeSound = MediaPlayer.create(activity, R.raw.level_up);
        likeSound.setAudioStreamType(onSpeaker ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
        likeSound.start();
        likeSound.setOnCompletionListener(MediaPlayer::release);


    }

    public static void playPoke(Context activity, boolean onSpeaker) {

        MediaPlayer likeSound = MediaPlayer.create(activity, R.raw.poke_ping);
        likeSound.setAudioStreamType(onSpeaker ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
        likeSound.start();
        likeSound.setOnCompletionListener(MediaPlayer::release);


    }


    public void playAddedFriend(Context activity, boolean onSpeaker) {

        MediaPlayer likeSound = MediaPlayer.create(activity, R.raw.friendrequesttone);
        likeSound.setAudioStreamType(onSpeaker ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
        mediaPlayer = likeSound;
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);

    }

    public static void playHangupVoice(Context activity, BIDPersistanceLayer persistanceLayer) {
        try {
            // Boolean.valueOf yields true only for "true" in any letter case, so a missing or
            // other stored value selects the music stream.
            boolean onSpeaker = Boolean.valueOf(persistanceLayer.storedValue("USER_SPEAKER_STATUS"));
            MediaPlayer likeSound = MediaPlayer.create(activity, R.raw.hangup_voice);
            likeSound.setAudioStreamType(onSpeaker ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
            likeSound.start();
            likeSound.setOnCompletionListener(MediaPlayer::release);
        } catch (NullPointerException ex) {
            BIDAppReporter.getInstance().reportSoundManagerError(ex.getLocalizedMessage());
        }


    }


}
