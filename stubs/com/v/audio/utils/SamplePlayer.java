package com.v.audio.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.nio.ShortBuffer;

/**
 * Stand-in for the com.v.audio library's SamplePlayer (no registry serves the library): plays the
 * samples of a SoundFile through a streaming AudioTrack, fed by a thread, from a position that
 * seekTo sets.
 */
public class SamplePlayer {

    public interface OnCompletionListener {
        void onCompletion();
    }

    private final ShortBuffer mSamples;
    private final int mSampleRate;
    private final int mChannels;
    private final int mNumSamples;
    private final AudioTrack mAudioTrack;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The sample (per channel) that the track's head position 0 stands for.
     */
    private int mPlaybackStart;
    private volatile boolean mKeepPlaying;
    private Thread mPlayThread;
    private OnCompletionListener mListener;

    public SamplePlayer(SoundFile soundFile) {
        mSamples = soundFile.getSamples();
        mSampleRate = soundFile.getSampleRate();
        mChannels = soundFile.getChannels();
        mNumSamples = soundFile.getNumSamples();
        int channelConfig = mChannels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(mSampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT),
                mChannels * mSampleRate / 5);
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mListener = listener;
    }

    public boolean isPlaying() {
        return mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    public synchronized void start() {
        if (isPlaying()) {
            return;
        }
        if (mPlaybackStart >= mNumSamples) {
            mPlaybackStart = 0;
        }
        final int startSample = mPlaybackStart;
        mKeepPlaying = true;
        mAudioTrack.flush();
        mAudioTrack.play();
        mPlayThread = new Thread() {
            @Override
            public void run() {
                ShortBuffer samples = mSamples.duplicate();
                samples.position(startSample * mChannels);
                byte[] buffer = new byte[mChannels * 2048];
                while (mKeepPlaying && samples.hasRemaining()) {
                    int n = Math.min(buffer.length / 2, samples.remaining());
                    for (int i = 0; i < n; i++) {
                        short s = samples.get();
                        buffer[2 * i] = (byte) s;
                        buffer[2 * i + 1] = (byte) (s >> 8);
                    }
                    if (mAudioTrack.write(buffer, 0, n * 2) <= 0) {
                        break;
                    }
                }
                // Everything is queued: wait until the track has played it, then report the end.
                int frames = mNumSamples - startSample;
                while (mKeepPlaying && mAudioTrack.getPlaybackHeadPosition() < frames) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (mKeepPlaying) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finishPlaying();
                        }
                    });
                }
            }
        };
        mPlayThread.start();
    }

    private synchronized void finishPlaying() {
        if (!mKeepPlaying) {
            return;
        }
        stopTrack();
        mPlaybackStart = mNumSamples;
        if (mListener != null) {
            mListener.onCompletion();
        }
    }

    public synchronized void pause() {
        if (!isPlaying()) {
            return;
        }
        mPlaybackStart += stopTrack();
    }

    /**
     * Stops the feeding thread and the track; returns how many samples the track had played.
     */
    private int stopTrack() {
        mKeepPlaying = false;
        mAudioTrack.pause();
        int played = mAudioTrack.getPlaybackHeadPosition();
        mAudioTrack.flush();
        try {
            mPlayThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mAudioTrack.flush();
        return played;
    }

    /**
     * Moves to the given time; playing goes on from there.
     */
    public synchronized void seekTo(int msec) {
        boolean wasPlaying = isPlaying();
        if (wasPlaying) {
            stopTrack();
        }
        mPlaybackStart = (int) Math.min((long) msec * mSampleRate / 1000, mNumSamples);
        if (wasPlaying) {
            start();
        }
    }

    public int getCurrentPosition() {
        long sample = mPlaybackStart;
        if (isPlaying()) {
            sample += mAudioTrack.getPlaybackHeadPosition();
        }
        return (int) (Math.min(sample, mNumSamples) * 1000 / mSampleRate);
    }

    public synchronized void release() {
        if (isPlaying()) {
            stopTrack();
        }
        mAudioTrack.release();
    }
}
