/*
 * Builds every request URL from the stored base URL and sends the request through one OkHttpClient
 * shared by the whole process. url() reads the preference on each call, so a changed server
 * setting applies to the next request.
 */
package com.fenmevex.bolitacubana;

import android.content.Context;

import androidx.preference.PreferenceManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's one server setting and HTTP client: every request goes to the base URL stored in the
 * default preferences under {@link #KEY}, or to {@code R.string.server_url_default}.
 */
public final class ServerApi {
    public static final String KEY = "server_url";
    /**
     * One client for the process, because OkHttp shares connections and threads per client.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ServerApi() {
    }

    public static String url(Context context, String path) {
        String base = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY, context.getString(R.string.server_url_default));
        // Joins with exactly one slash: base ".../api" and path "config" give ".../api/config",
        // while a base that already ends in "/" is used as it is.
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    /** Sends a GET for {@code path} below the base URL; the answer goes to {@code callback}. */
    public static Call get(Context context, String path, Callback callback) {
        Call call = CLIENT.newCall(new Request.Builder().url(url(context, path)).build());
        // enqueue runs the request on OkHttp's own threads and calls the callback there, not on
        // the main thread; the returned Call lets a caller cancel it.
        call.enqueue(callback);
        return call;
    }
}
