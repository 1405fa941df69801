/*
 * Keeps the running application as a process-wide singleton and tracks its live screens. onCreate
 * sets the static instance and registers lifecycle callbacks that add each activity when it is
 * created and remove it when it is destroyed, so the list holds exactly the created but not yet
 * destroyed activities. exit finishes all of them, and getInstance returns null until onCreate has
 * run.
 */
package com.cynonia.recordingtwo.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    public static final String viterbi_app_channel = "ApkBuild";
    public static final String APP_PRIVACY = "本应用只在您使用录音、拍照、图片识别和语音翻译时使用麦克风、相机和存储；录音、图片和文字保存在本机，识别与翻译时所选内容会发送到识别服务，不作其他用途。";
    public static final String APP_TERMS = "使用本应用即表示您同意按法律法规使用录音、识别与翻译功能，不录制或传播他人未同意的内容。";

    /**
     * Assigned in onCreate and never cleared, so it refers to the one application of the process.
     */
    private static App instance;
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Starts the third-party libraries; called only once the user has agreed to the privacy terms.
     */
    public void initThirdSdk() {
        Utils.init(this);
    }

    /**
     * Closes every open screen, which ends the app.
     */
    public void exit() {
        // Loops over a copy because onActivityDestroyed removes entries from activities; if a
        // removal ran during the loop, iterating the live list would throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
