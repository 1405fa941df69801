package com.baidu.translate.asr;

import com.baidu.translate.asr.data.RecognitionResult;

/**
 * Stand-in for Baidu's speech-translation SDK {@code OnRecognizeListener}: status 1 carries an
 * intermediate result, status 0 the final one (error 0 on success).
 */
public interface OnRecognizeListener {
    void onRecognized(int status, RecognitionResult result);
}
