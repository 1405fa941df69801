/*
 * Wraps a single MediaPlayer held in one field. startMusic builds a fresh player and prepares it
 * asynchronously, next reuses the current player for another file, and the position and duration
 * calls read that player. Every call except isPlaying, isPlayerNull and release needs a player to
 * exist first. release drops the player, so isPlayerNull is true until startMusic runs again.
 */
package com.cynonia.recordingtwo.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One MediaPlayer for previewing an audio file: created by startMusic, reused by next.
 */
public class MediaPlayerUtil {

    private MediaPlayer mediaPlayer;

    /**
     * The player passed in may be null; startMusic replaces it either way.
     */
    public MediaPlayerUtil(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Creates the player for url and prepares it in the background; onPrepared decides when to play.
     */
    public void startMusic(String url, MediaPlayer.OnPreparedListener onPrepared, MediaPlayer.OnCompletionListener onCompletion) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(onPrepared);
        mediaPlayer.setOnCompletionListener(onCompletion);
        try {
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once; playing, seeking and reading the duration are only
            // valid after onPrepared has been called.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A source that cannot be opened is only printed, and onPrepared then never fires for
            // it.
            e.printStackTrace();
        }
    }

    public void rePlayMusic() {
        // start resumes from where pauseMusic left off.
        mediaPlayer.start();
    }

    public void pauseMusic() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Swaps the source of the existing player and prepares it at once, keeping its listeners.
     */
    public void next(String url) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // This prepare is synchronous, so next blocks its thread until the file is ready.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        // Only this check and isPlayerNull tolerate a released player; the other calls use the
        // field directly.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean isPlayerNull() {
        return mediaPlayer == null;
    }

    /** Length of the prepared source in milliseconds. */
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    /** Playback position in milliseconds. */
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    /** Seeks to a position in milliseconds. */
    public void seekTo(int position) {
        mediaPlayer.seekTo(position);
    }

    /** Frees the player; startMusic makes a new one. */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
