package com.zenvafen.helper.speaker;

/**
 * Plays sound files, one at a time.
 */
public interface Speaker {
    void play(String path, SpeakerListener listener);

    void stop();

    boolean isPlaying();

    /** Frees the player; the speaker plays no more after this. */
    void release();

    interface SpeakerListener {
        void onFinish();

        void onFailure();
    }
}
