// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking, not served): a GET
// request that is really sent through AndroidNetworking.client (okhttp 3.12, served) on okhttp's own
// threads; the answer is parsed as a JSON array and handed to the listener on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private final String url;
    private final Map<String, String> queryParameters;
    private final Object tag;

    private ANRequest(GetRequestBuilder builder) {
        this.url = builder.url;
        this.queryParameters = builder.queryParameters;
        this.tag = builder.tag;
    }

    public void getAsJSONArray(final JSONArrayRequestListener listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            mainThread.post(() -> listener.onError(new ANError("Bad url: " + url)));
            return;
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> parameter : queryParameters.entrySet()) {
            urlBuilder.addQueryParameter(parameter.getKey(), parameter.getValue());
        }
        // The tag only rides on the okhttp request here, so no call in this stub can cancel by it,
        // as the library's AndroidNetworking.cancel(tag) does.
        Request request = new Request.Builder().url(urlBuilder.build()).tag(tag).get().build();
        AndroidNetworking.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainThread.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    // The status and body end up only in the message text, while the library's
                    // ANError keeps them as a separate error code and error body.
                    mainThread.post(() -> listener.onError(new ANError("HTTP " + response.code() + ": " + body)));
                    return;
                }
                try {
                    final JSONArray array = new JSONArray(body);
                    mainThread.post(() -> listener.onResponse(array));
                } catch (JSONException e) {
                    mainThread.post(() -> listener.onError(new ANError(e)));
                }
            }
        });
    }

    public static class GetRequestBuilder {
        private final String url;
        private final Map<String, String> queryParameters = new LinkedHashMap<>();
        private Object tag;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            queryParameters.put(key, value);
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
