package com.zenvafen.helper.speaker;

/**
 * Plays sound files, one at a time.
 */
public interface Speaker {
    void play(String path, SpeakerListener listener);

    void stop();

    boolean isPlaying();

    interface SpeakerListener {
        void onFinish();

        void onFailure();
    }
}
