package com.baidu.translate.asr;

import android.content.Context;

import com.baidu.translate.asr.data.RecognitionResult;

/**
 * Stand-in for Baidu's speech-translation SDK {@code TransAsrClient}, which streams the microphone
 * to Baidu's cloud and reports what was said and its translation. That service is not available
 * here: nothing is recorded, and stopping reports a final result carrying an error.
 */
public class TransAsrClient {

    /** The error code reported for every recognition. */
    private static final int ERROR_SERVICE_UNAVAILABLE = 10001;

    private OnRecognizeListener listener;

    public TransAsrClient(Context context, TransAsrConfig config) {
    }

    public void setRecognizeListener(OnRecognizeListener listener) {
        this.listener = listener;
    }

    public void startRecognize(String from, String to) {
    }

    public void stopRecognize() {
        if (listener != null) {
            listener.onRecognized(0, new RecognitionResult(ERROR_SERVICE_UNAVAILABLE,
                    "语音翻译服务在此不可用 (speech translation service not available here)", "", ""));
        }
    }

    /** Plays back the last recording; nothing is recorded here, so there is nothing to play. */
    public void play() {
    }
}
