/*
 * Plays one file at a time on a single injected MediaPlayer: play resets it, sets listeners that
 * start playback once prepared and report finish or error, then prepares the file asynchronously.
 */
package com.zenvafen.helper.speaker;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Speaker over one MediaPlayer, reset before each file.
 */
public class SpeakerImpl implements Speaker {
    private final MediaPlayer mediaPlayer;

    public SpeakerImpl(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void play(String path, SpeakerListener listener) {
        // The reset returns the player to idle, so setDataSource is allowed even while an earlier
        // file plays.
        mediaPlayer.reset();
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(player -> listener.onFinish());
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            listener.onFailure();
            // Returning true marks the error handled, so the completion listener does not also
            // fire.
            return true;
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            listener.onFailure();
        }
    }

    /** Also cancels a file still being prepared. */
    @Override
    public void stop() {
        mediaPlayer.reset();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }
}
