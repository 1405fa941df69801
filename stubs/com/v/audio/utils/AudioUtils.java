package com.v.audio.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.Channels;
import java.util.List;

/**
 * Stand-in for the com.v.audio library's AudioUtils (no registry serves the library): WAV
 * headers, PCM to WAV, and joining parts into one WAV.
 */
public class AudioUtils {
    /**
     * The format raw PCM parts are taken to have when no WAV part gives one: what the recorder
     * writes.
     */
    private static final int PCM_SAMPLE_RATE = 16000;

    /**
     * Joins the parts, in list order, into one WAV at outPath. Parts ending in ".wav" give their
     * data chunk (the first of them gives the format); other parts are raw 16-bit PCM.
     */
    public static void mergeAudioFiles(String outPath, List<String> paths) throws IOException {
        int sampleRate = PCM_SAMPLE_RATE;
        int channels = 1;
        int bits = 16;
        for (String path : paths) {
            if (isWav(path)) {
                CheapWAV wav = new CheapWAV();
                wav.ReadFile(new File(path));
                sampleRate = wav.getSampleRate();
                channels = wav.getChannels();
                bits = wav.getBitsPerSample();
                break;
            }
        }
        long total = 0;
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            out.write(wavHeader(sampleRate, channels, bits, 0));
            for (String path : paths) {
                if (isWav(path)) {
                    CheapWAV wav = new CheapWAV();
                    wav.ReadFile(new File(path));
                    try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
                        in.seek(wav.getDataOffset());
                        total += copy(Channels.newInputStream(in.getChannel()), out, wav.getDataSize());
                    }
                } else {
                    try (InputStream in = new FileInputStream(path)) {
                        total += copy(in, out, Long.MAX_VALUE);
                    }
                }
            }
        }
        writeDataSize(outPath, total);
    }

    /**
     * Wraps 16-bit PCM samples in a WAV file.
     */
    public static void pcmToWav(String pcmPath, String wavPath, int sampleRate, int channels) throws IOException {
        long length;
        try (InputStream in = new FileInputStream(pcmPath);
             OutputStream out = new FileOutputStream(wavPath)) {
            out.write(wavHeader(sampleRate, channels, 16, 0));
            length = copy(in, out, Long.MAX_VALUE);
        }
        writeDataSize(wavPath, length);
    }

    /**
     * The 44-byte header of a PCM WAV file holding dataLength bytes of samples.
     */
    static byte[] wavHeader(int sampleRate, int channels, int bitsPerSample, long dataLength) {
        int blockAlign = channels * bitsPerSample / 8;
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, (int) (36 + dataLength));
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, sampleRate);
        putInt(h, 28, sampleRate * blockAlign);
        putShort(h, 32, blockAlign);
        putShort(h, 34, bitsPerSample);
        putAscii(h, 36, "data");
        putInt(h, 40, (int) dataLength);
        return h;
    }

    private static void writeDataSize(String wavPath, long dataLength) throws IOException {
        byte[] size = new byte[4];
        try (RandomAccessFile file = new RandomAccessFile(wavPath, "rw")) {
            putInt(size, 0, (int) (36 + dataLength));
            file.seek(4);
            file.write(size);
            putInt(size, 0, (int) dataLength);
            file.seek(40);
            file.write(size);
        }
    }

    private static boolean isWav(String path) {
        return path.toLowerCase().endsWith(".wav");
    }

    private static long copy(InputStream in, OutputStream out, long max) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long copied = 0;
        while (copied < max) {
            int read = in.read(buffer, 0, (int) Math.min(buffer.length, max - copied));
            if (read < 0) {
                break;
            }
            out.write(buffer, 0, read);
            copied += read;
        }
        return copied;
    }

    private static void putAscii(byte[] b, int off, String s) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }
}
