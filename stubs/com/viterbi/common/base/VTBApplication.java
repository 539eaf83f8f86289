// Stand-in for the VTBApplication of the maker's base framework (com.viterbi.common), which no registry serves:
// the base of the app's Application, reached from anywhere through getInstance().
package com.viterbi.common.base;

import android.app.ActivityManager;
import android.app.Application;

public class VTBApplication extends Application {
    private static VTBApplication instance;

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The user accepted the privacy terms; an app starts here what has to wait for that.
     */
    public void onPrivacyAgreed() {
    }

    /**
     * The user declined the privacy terms: the app's tasks close.
     */
    public void onPrivacyRefused() {
        for (ActivityManager.AppTask task : ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }
}
