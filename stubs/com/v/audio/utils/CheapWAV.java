package com.v.audio.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stand-in for the com.v.audio library's CheapWAV (no registry serves the library): reads the
 * format and the data chunk of a PCM WAV file and writes a part of it as a new WAV. A frame is
 * {@link #SAMPLES_PER_FRAME} samples, the same unit as SoundFile's and WaveformView's frames.
 */
public class CheapWAV {
    public static final int SAMPLES_PER_FRAME = 1024;

    private File mInputFile;
    private int mSampleRate;
    private int mChannels;
    private int mBitsPerSample;
    private int mFormat;
    private long mDataOffset;
    private long mDataSize;

    /**
     * Reads the fmt and data chunks of the file's RIFF header; the samples stay on disk.
     */
    public void ReadFile(File inputFile) throws IOException {
        mInputFile = inputFile;
        try (RandomAccessFile in = new RandomAccessFile(inputFile, "r")) {
            readHeader(in);
        }
    }

    /**
     * Reads the header from an open file, for a reader that goes on to read the samples.
     */
    void readHeader(RandomAccessFile in) throws IOException {
        byte[] head = new byte[12];
        in.readFully(head);
        if (!"RIFF".equals(new String(head, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(head, 8, 4, "US-ASCII"))) {
            throw new IOException("Not a RIFF WAVE file");
        }
        byte[] chunk = new byte[8];
        while (in.getFilePointer() + 8 <= in.length()) {
            in.readFully(chunk);
            String id = new String(chunk, 0, 4, "US-ASCII");
            long size = readInt(chunk, 4) & 0xffffffffL;
            long start = in.getFilePointer();
            if ("fmt ".equals(id)) {
                byte[] fmt = new byte[16];
                in.readFully(fmt);
                mFormat = readShort(fmt, 0);
                mChannels = readShort(fmt, 2);
                mSampleRate = readInt(fmt, 4);
                mBitsPerSample = readShort(fmt, 14);
            } else if ("data".equals(id)) {
                mDataOffset = start;
                // A header written before the recording ended may claim more than the file holds.
                mDataSize = Math.min(size, in.length() - start);
                break;
            }
            in.seek(start + size + (size & 1));
        }
        if (mChannels == 0 || mDataOffset == 0) {
            throw new IOException("No fmt or data chunk");
        }
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getChannels() {
        return mChannels;
    }

    public int getBitsPerSample() {
        return mBitsPerSample;
    }

    /**
     * 1 for integer PCM.
     */
    public int getFormat() {
        return mFormat;
    }

    public long getDataOffset() {
        return mDataOffset;
    }

    public long getDataSize() {
        return mDataSize;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    /**
     * Samples per channel.
     */
    public long getNumSamples() {
        return mDataSize / getBlockAlign();
    }

    /**
     * Frames of {@link #SAMPLES_PER_FRAME} samples; the last one may be shorter.
     */
    public int getNumFrames() {
        return (int) ((getNumSamples() + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME);
    }

    /**
     * Writes numFrames frames from startFrame as a WAV of the same format; frames past the end
     * of the data are left out.
     */
    public void WriteFile(File outputFile, int startFrame, int numFrames) throws IOException {
        int blockAlign = getBlockAlign();
        long start = Math.min((long) startFrame * SAMPLES_PER_FRAME * blockAlign, mDataSize);
        long end = Math.min(((long) startFrame + numFrames) * SAMPLES_PER_FRAME * blockAlign, mDataSize);
        long length = Math.max(0, end - start);
        try (RandomAccessFile in = new RandomAccessFile(mInputFile, "r");
             FileOutputStream out = new FileOutputStream(outputFile)) {
            out.write(AudioUtils.wavHeader(mSampleRate, mChannels, mBitsPerSample, length));
            in.seek(mDataOffset + start);
            byte[] buffer = new byte[64 * 1024];
            while (length > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, length));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                length -= read;
            }
        }
    }

    private int getBlockAlign() {
        return mChannels * mBitsPerSample / 8;
    }

    static int readInt(byte[] b, int off) {
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8 | (b[off + 2] & 0xff) << 16 | (b[off + 3] & 0xff) << 24;
    }

    static int readShort(byte[] b, int off) {
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8;
    }
}
