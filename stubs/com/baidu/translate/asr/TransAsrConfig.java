package com.baidu.translate.asr;

/**
 * Stand-in for Baidu's speech-translation SDK {@code TransAsrConfig}: the app's key and secret
 * for the cloud service.
 */
public class TransAsrConfig {
    final String appId;
    final String secretKey;

    public TransAsrConfig(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }
}
