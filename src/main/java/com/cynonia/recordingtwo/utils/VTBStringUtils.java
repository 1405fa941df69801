/*
 * Unrelated static helpers. The language table is a LinkedHashMap filled once in the static block,
 * and getName and getKey translate both ways through it. getLocalVideoDuration tries
 * MediaMetadataRetriever and falls back to wavDuration, which walks the RIFF chunk list. The time
 * formatters, the clipboard copy and the share intent stand alone.
 */
package com.cynonia.recordingtwo.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import com.cynonia.recordingtwo.entitys.WordsEntity;
import com.viterbi.common.utils.VtbFileUtil;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * String helpers: time formats, media durations, the clipboard, sharing, and the languages of
 * Baidu's speech translation.
 */
public class VTBStringUtils {

    /**
     * Baidu speech-translation language codes and their names, in the order they are offered.
     */
    private static final Map<String, String> LANGUAGES = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps this insertion order, so iterating yields 中文 first.
        LANGUAGES.put("zh", "中文");
        LANGUAGES.put("en", "英语");
        LANGUAGES.put("jp", "日语");
        LANGUAGES.put("kor", "韩语");
        LANGUAGES.put("fra", "法语");
        LANGUAGES.put("spa", "西班牙语");
        LANGUAGES.put("de", "德语");
        LANGUAGES.put("ru", "俄语");
        LANGUAGES.put("pt", "葡萄牙语");
        LANGUAGES.put("it", "意大利语");
    }

    /**
     * The language name of a code, or the code itself when it is not in the list.
     */
    public static String getName(String code) {
        String name = LANGUAGES.get(code);
        // An unknown code passes through, so ara comes back as ara.
        return name == null ? code : name;
    }

    /**
     * The code of a language name, or the name itself when it is not in the list.
     */
    public static String getKey(String name) {
        // A linear scan; if two codes shared a name, the first entry in the table would win.
        for (Map.Entry<String, String> entry : LANGUAGES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return name;
    }

    /**
     * 3723000 -> "01:02:03".
     */
    public static String millisecondsConvertToHMS(long milliseconds) {
        long seconds = milliseconds / 1000;
        // Hours are not capped. 3723000 gives 3723 seconds: 1 hour, 62 % 60 = 2 minutes, 3
        // seconds. Locale.US keeps Western digits.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * 125000 -> "02:05" (minutes may pass 99).
     */
    public static String formatMinutesSeconds(long milliseconds) {
        long seconds = milliseconds / 1000;
        // Minutes are not wrapped into hours, so 6000000 gives 100:00.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Same as formatMinutesSeconds, for the player's int positions.
     */
    public static String durationToString(int milliseconds) {
        return formatMinutesSeconds(milliseconds);
    }

    /**
     * The duration of a media file in milliseconds, 0 when it has none (a picture, a missing
     * file). The media retriever is asked first; a WAV it cannot read is measured from its header.
     */
    public static int getLocalVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws IllegalArgumentException for a path it cannot open, which the
            // RuntimeException catch takes.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                // A non-numeric value would throw NumberFormatException, also a RuntimeException,
                // and fall through to the WAV check.
                return Integer.parseInt(duration);
            }
        } catch (RuntimeException e) {
            // not a media file the retriever knows
        } finally {
            try {
                // release is declared to throw IOException, hence the empty catch; it runs on
                // every path.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        // Reached when the retriever failed or gave no duration; anything but a WAV yields 0 here.
        return wavDuration(path);
    }

    /**
     * Data size over byte rate, from the RIFF chunks of a WAV file; 0 for anything else.
     */
    private static int wavDuration(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] id = new byte[4];
            file.readFully(id);
            // The first four bytes must read RIFF.
            if (!"RIFF".equals(new String(id, StandardCharsets.US_ASCII))) {
                return 0;
            }
            // Skips the RIFF id, the 4-byte total size and the form type, to the first chunk at
            // offset 12.
            file.seek(12);
            long byteRate = 0;
            // A chunk header needs 8 bytes: a 4-byte id and a 4-byte size.
            while (file.getFilePointer() + 8 <= file.length()) {
                file.readFully(id);
                // Sizes are little-endian, so the int is byte-reversed and masked so values above
                // 2 GB stay positive.
                long size = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
                String chunk = new String(id, StandardCharsets.US_ASCII);
                if ("fmt ".equals(chunk)) {
                    long start = file.getFilePointer();
                    // Within fmt, the byte rate sits 8 bytes in, after the 2-byte format, the
                    // 2-byte channel count and the 4-byte sample rate.
                    file.seek(start + 8);
                    byteRate = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
                    // Chunks are padded to an even length, so an odd size skips one extra byte.
                    file.seek(start + size + (size & 1));
                } else if ("data".equals(chunk)) {
                    // A truncated file can claim more data than it holds, so the size is clamped
                    // to the bytes actually left.
                    long data = Math.min(size, file.length() - file.getFilePointer());
                    // Worked example: 44100 Hz 16-bit stereo gives byteRate 176400, and 1764000
                    // data bytes give 1764000 × 1000 / 176400 = 10000 ms. A data chunk met before
                    // fmt leaves byteRate at 0 and returns 0.
                    return byteRate == 0 ? 0 : (int) (data * 1000 / byteRate);
                } else {
                    file.seek(file.getFilePointer() + size + (size & 1));
                }
            }
        } catch (IOException e) {
            // unreadable: no duration
        }
        return 0;
    }

    /**
     * What the permissions the app asks for are used for, shown while asking.
     */
    public static String getPermissionsPrompt(Context context) {
        // One line each for the recording, camera and storage permissions.
        return "录音权限:用于录制音频和语音翻译\n"
                + "相机权限:用于拍照和图片识别\n"
                + "存储权限:用于读取本机的音频和图片,保存录音、图片和文字";
    }

    public static String toUtf8(String text) {
        return new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    /**
     * The app's folder dir (created if missing), without a trailing separator; the same folder
     * as VtbFileUtil's.
     */
    public static String getBaseFilePath(Context context, String dir) {
        return VtbFileUtil.getBaseFilePath(context, dir);
    }

    public static void copyContentToClipboard(String content, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held with a plain-text clip.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    public static void copyText(Context context, String text) {
        // Same as copyContentToClipboard, with the arguments in the other order.
        copyContentToClipboard(text, context);
    }

    /**
     * Shares the recognised lines as plain text through the system chooser; newLines puts each
     * line on its own line, otherwise they run together.
     */
    public static void share(boolean newLines, List<WordsEntity> list, Context context) {
        StringBuilder text = new StringBuilder();
        for (WordsEntity entity : list) {
            // Separators go only between lines, so a then b becomes a\nb with newLines and ab
            // without.
            if (newLines && text.length() > 0) {
                text.append('\n');
            }
            text.append(entity.getWords());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(intent, "分享");
        // NEW_TASK lets a context that is not an activity start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
