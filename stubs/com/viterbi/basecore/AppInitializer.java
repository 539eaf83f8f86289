// Stand-in for com.viterbi.basecore.AppInitializer, the maker's front for its ad, splash and consent services
// (not served). Here no ad or splash is shown: each callback runs at once, and the ad slots stay as the layouts
// have them. The personalisation switch is kept in SharedPreferences.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();

    public interface InitCallback {
        void onInitComplete();
    }

    public interface SplashCallback {
        void onSplashFinish();
    }

    public interface ActionCallback {
        void onAction();
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * The ad calls (loadBanner, showAd) are this object's.
     */
    public static AppInitializer getAdManager() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onInitComplete();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onSplashFinish();
    }

    /**
     * No splash is shown here, so none is ever on screen.
     */
    public boolean isSplashShowing() {
        return false;
    }

    public void requestAction(Activity activity, ActionCallback callback) {
        callback.onAction();
    }

    public void checkBeforeAction(Activity activity, OnCompleteListener listener) {
        listener.onComplete();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("vtb_ads", Context.MODE_PRIVATE);
    }

    public boolean isPersonalizationEnabled(Context context) {
        return prefs(context).getBoolean("personalization", true);
    }

    public void setPersonalizationEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("personalization", enabled).apply();
    }

    // The ad places: nothing to show in them.

    public void onMainCreated(Activity activity) {
    }

    public void attach(Activity activity) {
    }

    public void onPageResume(Activity activity, Enum<?> page) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void showInListContainer(Activity activity, ViewGroup container) {
    }

    public void loadBanner(Activity activity, ViewGroup container) {
    }

    public void showAd(Activity activity, Enum<?> page) {
    }
}
