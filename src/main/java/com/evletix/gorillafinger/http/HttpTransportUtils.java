package com.evletix.gorillafinger.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's one HTTP client. When the system property server.url is set, it takes the place of
 * Constant.HTTP_URL at the start of each request's URL (the replacement server of stubs/).
 */
public class HttpTransportUtils {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static void enqueue(Request request, Callback callback) {
        String server = System.getProperty("server.url");
        String url = request.url().toString();
        if (server != null && url.startsWith(Constant.HTTP_URL)) {
            request = request.newBuilder().url(server + url.substring(Constant.HTTP_URL.length())).build();
        }
        client.newCall(request).enqueue(callback);
    }
}
