package com.selnolia.control.phone.module.music.phoneserver.request;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every request to the player's music service carries.
 */
public class BaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Connection", "keep-alive")
                .header("Accept", "application/json")
                .build();
        return chain.proceed(request);
    }
}
