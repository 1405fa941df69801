package com.baidu.translate.asr.data;

/**
 * Stand-in for Baidu's speech-translation SDK {@code RecognitionResult}: an error code (0 on
 * success) with its message, the recognised text and its translation.
 */
public class RecognitionResult {
    private final int error;
    private final String errorMsg;
    private final String asrResult;
    private final String transResult;

    public RecognitionResult(int error, String errorMsg, String asrResult, String transResult) {
        this.error = error;
        this.errorMsg = errorMsg;
        this.asrResult = asrResult;
        this.transResult = transResult;
    }

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getAsrResult() {
        return asrResult;
    }

    public String getTransResult() {
        return transResult;
    }
}
