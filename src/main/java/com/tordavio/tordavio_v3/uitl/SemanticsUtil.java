package com.tordavio.tordavio_v3.uitl;

import com.tordavio.tordavio_v3.base.AppContent;

import io.reactivex.Observable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The two language-understanding services behind the voice commands. Each call POSTs the text as
 * plain UTF-8 to <server>/aiui or <server>/usc and emits the JSON reply. The server's address is
 * the app setting SEMANTICS_SERVER (e.g. "http://host:port"); while it is unset the calls fail.
 */
public class SemanticsUtil {
    private static final String SERVER_KEY = "SEMANTICS_SERVER";

    public static Observable<String> AiuiChannel(OkHttpClient client, String text) {
        return post(client, "/aiui", text);
    }

    public static Observable<String> USCChannel(OkHttpClient client, String text) {
        return post(client, "/usc", text);
    }

    private static Observable<String> post(OkHttpClient client, String path, String text) {
        // Nothing is sent until subscription; execute blocks, so the subscribeOn scheduler decides
        // the thread.
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder()
                    .url(AppContent.getInstance().getString(SERVER_KEY) + path)
                    .post(RequestBody.create(MediaType.get("text/plain; charset=utf-8"), text))
                    .build();
            // Closing the response releases the connection whether it succeeds or fails.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx status arrives as onError.
                    throw new IOException("HTTP " + response.code() + " from " + path);
                }
                return response.body().string();
            }
        });
    }
}
