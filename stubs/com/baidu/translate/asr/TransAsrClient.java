package com.baidu.translate.asr;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.util.Base64;

import com.baidu.translate.asr.data.RecognitionResult;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.entitys.APIException;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for Baidu's speech-translation SDK {@code TransAsrClient}, which streams the microphone
 * to Baidu's cloud and reports what was said and its translation. Here startRecognize records the
 * microphone (16 kHz mono 16-bit PCM) until stopRecognize, which hands the recording to Baidu's
 * token and speech-translation endpoints through the common library's ApiWrapper (so that the
 * "recording.server" setting sends it to the local replacement server) and reports the answer on
 * the main thread; play() plays the last recording back.
 */
public class TransAsrClient {

    private static final int SAMPLE_RATE = 16000;
    /** Bytes of audio per second: 16000 samples of 2 bytes. */
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * 2;
    private static final String HOST = "https://aip.baidubce.com";
    /** The error reported when no answer comes from the server. */
    private static final int ERROR_SERVICE_UNAVAILABLE = 10001;

    private final TransAsrConfig config;
    private final ApiWrapper api = new ApiWrapper();
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private OnRecognizeListener listener;
    private String from;
    private String to;
    private Thread recordThread;
    private volatile boolean recording;
    private byte[] lastRecording;

    public TransAsrClient(Context context, TransAsrConfig config) {
        this.config = config;
    }

    public void setRecognizeListener(OnRecognizeListener listener) {
        this.listener = listener;
    }

    public void startRecognize(String from, String to) {
        this.from = from;
        this.to = to;
        pcm.reset();
        int chunk = BYTES_PER_SECOND / 10;
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), chunk * 2));
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return;
        }
        record.startRecording();
        recording = true;
        long start = System.nanoTime();
        recordThread = new Thread(() -> {
            byte[] buffer = new byte[chunk];
            while (recording) {
                int read = record.read(buffer, 0, chunk);
                if (read > 0) {
                    pcm.write(buffer, 0, read);
                    // A source that answers at once is held to real time, as a microphone is.
                    sleep(pcm.size() * 1000L / BYTES_PER_SECOND - (System.nanoTime() - start) / 1000000);
                }
            }
            record.stop();
            record.release();
        }, "TransAsrClient");
        recordThread.start();
    }

    /** Ends the recording and asks for a token, then for the recording's translation. */
    public void stopRecognize() {
        recording = false;
        if (recordThread != null) {
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
        lastRecording = pcm.toByteArray();
        Map<String, String> body = Map.of("from", from, "to", to, "format", "pcm",
                "voice", Base64.encodeToString(lastRecording, Base64.NO_WRAP));
        api.commonRequest_get_object(HOST + "/oauth/2.0/token?grant_type=client_credentials&client_id="
                        + config.appId + "&client_secret=" + config.secretKey)
                .flatMap(token -> api.commonRequest_post_object(HOST + "/rpc/2.0/mt/v2/speech-translation?access_token="
                        + ((Map<?, ?>) token).get("access_token"), body))
                .map(answer -> result((Map<?, ?>) answer))
                .onErrorReturn(e -> new RecognitionResult(e instanceof APIException ? ((APIException) e).getCode()
                        : ERROR_SERVICE_UNAVAILABLE, String.valueOf(e.getMessage()), "", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (listener != null) {
                        listener.onRecognized(0, result);
                    }
                });
    }

    /** The answer's source and target, or its error code and message. */
    private static RecognitionResult result(Map<?, ?> answer) {
        Map<?, ?> result = (Map<?, ?>) answer.get("result");
        if (result == null) {
            Object code = answer.get("error_code");
            return new RecognitionResult(code instanceof Number ? ((Number) code).intValue() : ERROR_SERVICE_UNAVAILABLE,
                    String.valueOf(answer.get("error_msg")), "", "");
        }
        return new RecognitionResult(0, "", String.valueOf(result.get("source")), String.valueOf(result.get("target")));
    }

    /** Plays back the last recording; nothing when there is none. */
    public void play() {
        byte[] audio = lastRecording;
        if (audio == null || audio.length == 0) {
            return;
        }
        new Thread(() -> {
            int bufferSize = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), BYTES_PER_SECOND / 10);
            AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            track.play();
            track.write(audio, 0, audio.length);
            // Stopping lets what is still buffered play out; it is released after that.
            track.stop();
            sleep(bufferSize * 1000L / BYTES_PER_SECOND);
            track.release();
        }, "TransAsrClient.play").start();
    }

    private static void sleep(long millis) {
        if (millis > 0) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
