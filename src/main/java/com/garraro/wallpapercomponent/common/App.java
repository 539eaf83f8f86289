package com.garraro.wallpapercomponent.common;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.network.ApiService;

import java.io.InputStream;

/**
 * The app's Application: its distribution channel and the addresses of its privacy policy and terms.
 */
public class App extends VTBApplication {
    public static String channel = "official";
    public static String privacyUrl = "https://static.example/moban/privacy.html";
    public static String termsUrl = "https://static.example/moban/terms.html";

    @Override
    public void onCreate() {
        super.onCreate();
        // utilcodex finds the app through this; its own provider does not start under Robolectric
        Utils.init(this);
        // pictures come through the framework's client, so its host map applies to them too
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(ApiService.getClient()));
    }
}
