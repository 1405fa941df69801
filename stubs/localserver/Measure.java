/*
 * Computes answers from the decoded bytes alone: tesseract's output lines for OCR, sampled pixel
 * colours and brightness for classification, and PCM length and loudness for speech, each with a
 * random log_id.
 */
package localserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/** Part of the local stand-in server: the answers of its OCR, image and speech endpoints, from what the input holds. */
class Measure {
    private static final String[] COLOURS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "品红色", "红色"};
    /** Upper hue bounds in degrees of the colours above. */
    private static final int[] HUES = {15, 40, 70, 160, 200, 260, 300, 330, 361};
    private static String ocrLanguages;

    /** Hands the image to tesseract; each non-blank line of its text is one words_result. */
    static Map<String, Object> ocr(String base64) throws IOException, InterruptedException {
        Path file = Files.write(Files.createTempFile("ocr", ".img"), Base64.getMimeDecoder().decode(base64));
        try {
            Process p = new ProcessBuilder("tesseract", file.toString(), "stdout", "-l", ocrLanguages())
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            List<Map<String, String>> words = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                    .lines().map(String::strip).filter(line -> !line.isEmpty())
                    .map(line -> Map.of("words", line)).collect(Collectors.toList());
            if (p.waitFor() != 0) {
                return LocalServer.error(216201, "image format error");
            }
            return LocalServer.json("log_id", logId(), "words_result_num", words.size(), "words_result", words);
        } finally {
            Files.delete(file);
        }
    }

    /** chi_sim+eng when tesseract has Chinese installed, else eng. */
    private static synchronized String ocrLanguages() throws IOException {
        if (ocrLanguages == null) {
            Process p = new ProcessBuilder("tesseract", "--list-langs").redirectErrorStream(true).start();
            String list = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            ocrLanguages = list.lines().anyMatch("chi_sim"::equals) ? "chi_sim+eng" : "eng";
        }
        return ocrLanguages;
    }

    /** Names the image's two main colours, its brightness and its size. */
    static Map<String, Object> classify(String base64) {
        // Scores here are pixel shares and brightness measures, not objects or scenes as Baidu's
        // general classifier returns.
        BufferedImage image = read(Base64.getMimeDecoder().decode(base64));
        if (image == null) {
            return LocalServer.error(216201, "image format error");
        }
        int w = image.getWidth(), h = image.getHeight(), n = 0;
        int step = Math.max(1, (int) Math.sqrt((double) w * h / 90000));
        Map<String, Integer> counts = new HashMap<>();
        double brightness = 0;
        float[] hsb = new float[3];
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step, n++) {
                int rgb = image.getRGB(x, y);
                Color.RGBtoHSB(rgb >> 16 & 0xff, rgb >> 8 & 0xff, rgb & 0xff, hsb);
                counts.merge(hsb[2] < 0.2f ? "黑色" : hsb[1] < 0.2f ? (hsb[2] > 0.8f ? "白色" : "灰色") : hue(hsb[0] * 360),
                        1, Integer::sum);
                brightness += hsb[2];
            }
        }
        double mean = brightness / n, pixels = n;
        List<Map<String, Object>> result = counts.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(2)
                .map(e -> item(e.getKey(), e.getValue() / pixels, "颜色")).collect(Collectors.toList());
        result.add(mean > 0.65 ? item("明亮画面", mean, "亮度") : mean < 0.35 ? item("暗色画面", 1 - mean, "亮度")
                : item("中等亮度", 1 - Math.abs(mean - 0.5) * 2, "亮度"));
        result.add(item("图片尺寸 " + w + "x" + h, 1, "尺寸"));
        result.sort((x, y) -> Double.compare((double) y.get("score"), (double) x.get("score")));
        return LocalServer.json("log_id", logId(), "result_num", result.size(), "result", result);
    }

    /** Describes 16 kHz 16-bit mono PCM: its length and its level, in the from and to languages. */
    static Map<String, Object> speech(String base64, String from, String to) {
        // No words are recognised or translated: source and target only state duration and
        // loudness in each language, unlike Baidu's speech translation, which returns a transcript
        // and its translation.
        byte[] pcm = Base64.getMimeDecoder().decode(base64);
        if (pcm.length < 2) {
            return LocalServer.error(216101, "param voice not exist");
        }
        double sum = 0;
        int samples = pcm.length / 2;
        for (int i = 0; i < samples; i++) {
            short s = (short) (pcm[2 * i] & 0xff | pcm[2 * i + 1] << 8);
            sum += (double) s * s;
        }
        double rms = Math.sqrt(sum / samples);
        double seconds = samples / 16000.0;
        boolean silent = rms < 100;
        double db = 20 * Math.log10(Math.max(rms, 1) / 32768);
        return LocalServer.json("log_id", logId(), "result", LocalServer.json(
                "source", describe(from, seconds, silent, db), "target", describe(to, seconds, silent, db)));
    }

    private static String describe(String language, double seconds, boolean silent, double db) {
        boolean zh = language.startsWith("zh");
        String level = silent ? (zh ? "静音" : "silent") : String.format(Locale.ROOT, zh ? "音量 %.0f dB" : "level %.0f dB", db);
        return String.format(Locale.ROOT, zh ? "语音 %.1f 秒，%s" : "speech %.1f s, %s", seconds, level);
    }

    private static BufferedImage read(byte[] bytes) {
        try {
            return bytes.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    private static String hue(float degrees) {
        int i = 0;
        while (degrees >= HUES[i]) {
            i++;
        }
        return COLOURS[i];
    }

    private static Map<String, Object> item(String keyword, double score, String root) {
        return LocalServer.json("keyword", keyword, "score", Math.round(score * 10000) / 10000.0, "root", root);
    }

    private static long logId() {
        return ThreadLocalRandom.current().nextLong(1L << 40, 1L << 52);
    }
}
