package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Plain stand-in for the vendor's ads and statistics service, which is not rebuilt here: it shows
 * no ad and counts nothing; every callback finishes at once; the personalised-content switch is
 * kept on the device.
 */
public class VTBEventMgr {
    private static final VTBEventMgr INSTANCE = new VTBEventMgr();
    private static final String PREFERENCES = "vtb_event";
    private static final String KEY_PERSONAL = "personal_type";

    public interface VTBCoreInitCallback {
        void initFinish();
    }

    public interface EventCallback {
        void eventFinish();
    }

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channel, VTBCoreInitCallback callback) {
        callback.initFinish();
    }

    public boolean statWebStatus() {
        return false;
    }

    public void statEventSplash(Activity activity, ViewGroup container, EventCallback callback) {
        callback.eventFinish();
    }

    public void statEventCommon(Activity activity, EventCallback callback) {
        callback.eventFinish();
    }

    public void statEventFirst(Activity activity) {
    }

    public void statEventActivity(Activity activity) {
    }

    public void statEventBanner(Activity activity, ViewGroup container) {
    }

    public void statEventExpress(Activity activity, ViewGroup container) {
    }

    public void statEventTab(Activity activity, String tab) {
    }

    public boolean statEventPersonalType(Activity activity) {
        return activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_PERSONAL, true);
    }

    public void statEventPersonalType(Activity activity, boolean personal) {
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(KEY_PERSONAL, personal).apply();
    }
}
