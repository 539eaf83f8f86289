// Stand-in for the network service (apiService) of the maker's base framework (com.viterbi.common), which no
// registry serves: the requests the presenters make, on OkHttp.
package com.viterbi.common.network;

import com.google.gson.Gson;
import com.viterbi.common.exception.ApiException;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Setting: the system property {@code app.hosts} maps hosts to addresses, e.g.
 * {@code static.example=127.0.0.1:8080,fonts.example=127.0.0.1:8080}. A request to a mapped host goes to that
 * address over plain http (runs and tests keep off the real hosts so); other hosts are reached as they are.
 */
public class ApiService {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(ApiService::mapHost).build();
    private final Gson gson = new Gson();

    /**
     * The client of these requests, for other code that fetches from the same hosts.
     */
    public static OkHttpClient getClient() {
        return CLIENT;
    }

    /**
     * GETs the url and parses its JSON: lists, maps, strings, numbers and booleans.
     */
    public Observable<Object> getData(String url) {
        return Observable.fromCallable(() -> {
            try (ResponseBody body = fetch(url)) {
                return gson.fromJson(body.charStream(), Object.class);
            }
        });
    }

    /**
     * GETs the url; the body is read whole, so it stays readable after the call.
     */
    public Observable<ResponseBody> downloadFile(String url) {
        return Observable.fromCallable(() -> {
            try (ResponseBody body = fetch(url)) {
                return ResponseBody.create(body.bytes(), body.contentType());
            }
        });
    }

    public Observable<ResponseBody> download(String url) {
        return downloadFile(url);
    }

    private static ResponseBody fetch(String url) throws IOException, ApiException {
        Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new ApiException("HTTP " + response.code() + " for " + url);
        }
        return response.body();
    }

    private static Response mapHost(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String address = null;
        for (String entry : System.getProperty("app.hosts", "").split(",")) {
            String[] pair = entry.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equalsIgnoreCase(request.url().host())) {
                address = pair[1].trim();
            }
        }
        if (address == null) {
            return chain.proceed(request);
        }
        int colon = address.lastIndexOf(':');
        HttpUrl.Builder url = request.url().newBuilder().scheme("http").host(colon < 0 ? address : address.substring(0, colon));
        if (colon >= 0) {
            url.port(Integer.parseInt(address.substring(colon + 1)));
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
