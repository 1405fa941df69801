package com.v.audio.utils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Stand-in for the com.v.audio library's SoundFile (no registry serves the library): the samples
 * of a 16-bit PCM WAV file and the gain of each frame of {@link CheapWAV#SAMPLES_PER_FRAME}
 * samples, for drawing and playing it.
 */
public class SoundFile {

    /**
     * Told the share read so far (0 to 1); returning false stops the read.
     */
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }

    private int mSampleRate;
    private int mChannels;
    private int mNumSamples;
    private ShortBuffer mSamples;
    private int[] mFrameGains;

    private SoundFile() {
    }

    /**
     * Reads a WAV file; null when it is not 16-bit integer PCM or the listener stopped the read.
     */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        CheapWAV wav = new CheapWAV();
        SoundFile soundFile = new SoundFile();
        byte[] bytes;
        try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
            wav.readHeader(in);
            if (wav.getFormat() != 1 || wav.getBitsPerSample() != 16) {
                return null;
            }
            soundFile.mSampleRate = wav.getSampleRate();
            soundFile.mChannels = wav.getChannels();
            soundFile.mNumSamples = (int) wav.getNumSamples();
            bytes = new byte[soundFile.mNumSamples * soundFile.mChannels * 2];
            in.seek(wav.getDataOffset());
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, Math.min(64 * 1024, bytes.length - read));
                if (n < 0) {
                    break;
                }
                read += n;
                if (listener != null && !listener.reportProgress((double) read / bytes.length)) {
                    return null;
                }
            }
        }
        soundFile.mSamples = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        soundFile.computeGains(wav.getNumFrames());
        return soundFile;
    }

    /**
     * The root mean square of each frame, over all channels.
     */
    private void computeGains(int numFrames) {
        int spf = CheapWAV.SAMPLES_PER_FRAME;
        mFrameGains = new int[numFrames];
        for (int f = 0; f < numFrames; f++) {
            int from = f * spf * mChannels;
            int to = Math.min((f + 1) * spf, mNumSamples) * mChannels;
            double sum = 0;
            for (int i = from; i < to; i++) {
                double s = mSamples.get(i);
                sum += s * s;
            }
            mFrameGains[f] = to > from ? (int) Math.sqrt(sum / (to - from)) : 0;
        }
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getChannels() {
        return mChannels;
    }

    /**
     * Samples per channel.
     */
    public int getNumSamples() {
        return mNumSamples;
    }

    public int getNumFrames() {
        return mFrameGains.length;
    }

    public int getSamplesPerFrame() {
        return CheapWAV.SAMPLES_PER_FRAME;
    }

    public int[] getFrameGains() {
        return mFrameGains;
    }

    /**
     * The interleaved samples, positioned at 0.
     */
    public ShortBuffer getSamples() {
        ShortBuffer samples = mSamples.duplicate();
        samples.rewind();
        return samples;
    }

    public long getDurationMillis() {
        return (long) mNumSamples * 1000 / mSampleRate;
    }
}
