// Stand-in for Fast Android Networking's AndroidNetworking (com.amitshekhar.android:android-networking, not served):
// only what the app calls; it keeps the OkHttpClient (okhttp 3.12, served) that requests go through, and starts
// GET requests (com.androidnetworking.common.ANRequest) that do real HTTP and parse the JSON answer.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public class AndroidNetworking {
    /** The client set up by initialize; requests made through this library use it. */
    public static OkHttpClient client = new OkHttpClient();

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Starts a GET request to the url; the request is sent by the built ANRequest. */
    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
