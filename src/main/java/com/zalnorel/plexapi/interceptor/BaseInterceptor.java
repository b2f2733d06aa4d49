package com.zalnorel.plexapi.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks plex.tv and the Plex server for JSON (they answer XML otherwise) and names the client
 * platform.
 */
public class BaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("X-Plex-Platform", "Android")
                .build();
        return chain.proceed(request);
    }
}
