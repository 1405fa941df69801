package io.microshow.rxffmpeg;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for RxFFmpeg's {@code RxFFmpegInvoke}, which runs ffmpeg commands inside the app. This
 * one hands each command to the host's ffmpeg program ({@code /usr/bin/ffmpeg}, Debian package
 * {@code ffmpeg}), reports progress from the "time=" lines of its output against the input's
 * duration, and finishes or fails on its exit status.
 */
public class RxFFmpegInvoke {

    private static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Runs the command on the calling thread; the listener is called on that thread. */
    public void runCommand(String[] command, IFFmpegListener listener) {
        List<String> args = new ArrayList<>();
        args.add(FFMPEG);
        // -nostdin: the program must never wait for an answer on standard input.
        args.add("-nostdin");
        args.add("-hide_banner");
        List<String> given = Arrays.asList(command);
        // The leading program name of the caller's command is replaced by the host's binary.
        if (!given.isEmpty() && given.get(0).equals("ffmpeg")) {
            given = given.subList(1, given.size());
        }
        args.addAll(given);
        long limitMs = limitOf(given);
        ArrayDeque<String> lastLines = new ArrayDeque<>();
        int exit;
        try {
            Process process = new ProcessBuilder(args)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
            long durationMs = -1;
            StringBuilder line = new StringBuilder();
            Reader err = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8);
            int c;
            // ffmpeg ends its status lines with '\r', other lines with '\n'.
            while ((c = err.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                lastLines.addLast(text);
                if (lastLines.size() > 5) {
                    lastLines.removeFirst();
                }
                Matcher m = DURATION.matcher(text);
                if (durationMs < 0 && m.find()) {
                    durationMs = millis(m);
                    if (limitMs > 0 && limitMs < durationMs) {
                        durationMs = limitMs;
                    }
                }
                m = TIME.matcher(text);
                if (m.find() && listener != null) {
                    long timeMs = millis(m);
                    int progress = durationMs > 0 ? (int) Math.min(100, timeMs * 100 / durationMs) : 0;
                    listener.onProgress(progress, timeMs);
                }
            }
            exit = process.waitFor();
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            return;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }
        if (listener == null) {
            return;
        }
        if (exit == 0) {
            listener.onFinish();
        } else {
            listener.onError(String.join("\n", lastLines));
        }
    }

    /** Runs the command on a new background thread; the listener is called on that thread. */
    public void runCommandAsync(final String[] command, final IFFmpegListener listener) {
        new Thread(() -> runCommand(command, listener), "RxFFmpegInvoke").start();
    }

    /** The output length a "-t" option asks for, in milliseconds, or -1. */
    private static long limitOf(List<String> args) {
        int i = args.indexOf("-t");
        if (i < 0 || i + 1 >= args.size()) {
            return -1;
        }
        String[] parts = args.get(i + 1).split(":");
        double seconds = 0;
        try {
            for (String part : parts) {
                seconds = seconds * 60 + Double.parseDouble(part);
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return (long) (seconds * 1000);
    }

    private static long millis(Matcher m) {
        return (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1000
                + (long) (Double.parseDouble(m.group(3)) * 1000);
    }

    public interface IFFmpegListener {
        void onFinish();

        /** progress in percent of the input's duration; progressTime in milliseconds. */
        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }
}
