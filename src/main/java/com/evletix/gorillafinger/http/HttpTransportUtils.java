package com.evletix.gorillafinger.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's one HTTP client. When the system property server.url is set, it takes the place of
 * Constant.HTTP_URL at the start of each request's URL and of each page's (the replacement server
 * of stubs/).
 */
public class HttpTransportUtils {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static void enqueue(Request request, Callback callback) {
        client.newCall(request.newBuilder().url(url(request.url().toString())).build()).enqueue(callback);
    }

    /** The URL that the server.url setting makes of one on Constant.HTTP_URL. */
    public static String url(String url) {
        String server = System.getProperty("server.url");
        return server != null && url.startsWith(Constant.HTTP_URL) ? server + url.substring(Constant.HTTP_URL.length()) : url;
    }
}
