package com.lorvilia.mobikul.odoo.connection;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.lorvilia.mobikul.odoo.helper.ConfigHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Owns the one HTTP client every server request goes through (so that all running requests can
 * be cancelled at once) and the Retrofit set-up ApiService and MarketplaceApi build their calls on.
 */
public class ConnectionManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final Dispatcher DISPATCHER = new Dispatcher();

    /**
     * Connecting and reading may each take up to 30 seconds before the call fails with a timeout.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .dispatcher(DISPATCHER)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * This is rebuilt only when the configured base URL changes. It is guarded by getRetrofit's
     * lock.
     */
    private static Retrofit retrofit;

    /**
     * The queue of the client's requests; cancelAll() stops every running one.
     */
    public static Dispatcher getRequestQueue() {
        return DISPATCHER;
    }

    /**
     * Retrofit on the shared client for the server address ConfigHelper.getBaseUrl gives: JSON
     * answers read by Gson (only @Expose fields), calls as RxJava Observables.
     */
    public static synchronized Retrofit getRetrofit(Context context) {
        String baseUrl = ConfigHelper.getBaseUrl(context);
        // The stored URL is compared in HttpUrl's normalized text. Retrofit rejects a base URL not
        // ending in "/" with IllegalArgumentException. A URL written differently from its
        // normalized form never matches, so a new Retrofit is then built on every call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(CLIENT)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * A JSON request body: the request object's toString() (its JSON form).
     */
    public static RequestBody jsonBody(Object request) {
        // A null request throws NullPointerException here. A String is sent unchanged.
        return RequestBody.create(JSON, request.toString());
    }
}
