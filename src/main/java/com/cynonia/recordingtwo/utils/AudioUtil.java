/*
 * Wraps Android text-to-speech. getTtsList briefly creates an instance only to list the installed
 * engines. initTTS returns a long-lived instance for the chosen engine package.
 */
package com.cynonia.recordingtwo.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Text-to-speech helpers: the installed engines and an instance bound to one of them.
 */
public class AudioUtil {

    /**
     * The TTS engines installed on the device, in a list the caller may reorder.
     */
    public static List<TextToSpeech.EngineInfo> getTtsList(Context context) {
        TextToSpeech tts = new TextToSpeech(context, null);
        // The engines are copied before shutdown, so the list stays usable after the instance is
        // gone.
        List<TextToSpeech.EngineInfo> engines = new ArrayList<>(tts.getEngines());
        tts.shutdown();
        return engines;
    }

    /**
     * A TextToSpeech bound to the engine with the given package name.
     */
    public static TextToSpeech initTTS(Context context, String engine) {
        // Initialisation finishes asynchronously: the instance is returned at once and can only
        // speak after onInit reports SUCCESS. A failed start is only logged, so callers are not
        // told.
        return new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.SUCCESS) {
                    Log.w("TTS", "初始化失败: " + engine);
                }
            }
        }, engine);
    }
}
