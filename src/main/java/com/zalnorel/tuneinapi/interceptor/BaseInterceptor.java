/*
 * OkHttp interceptor that adds connection, JSON and language headers, plus the current access
 * token, to each outgoing request and then checks the response body for a JSON 401 Unauthorized
 * error. On that error it asks TuneinApi to refresh the token and replays the request once with
 * the new value. If the refresh fails, it launches a login activity by intent action and returns
 * the original response.
 */
package com.zalnorel.tuneinapi.interceptor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.zalnorel.tuneinapi.TuneinApi;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class BaseInterceptor implements Interceptor {

    private Context context;

    public BaseInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder().build();
        Request.Builder builder = request.newBuilder();
        builder.addHeader("Connection", "keep-alive");
        builder.addHeader("Accept", "application/json");
        // Sends only the language code, for example en for an English locale, with no region.
        builder.addHeader("Accept-Language", getLocaleLanguage(context));

        // requests to the TuneIn web site itself carry no access token
        if (!request.url().toString().contains("https://tunein.com")) {
            String access_token = TuneinApi.getInstance(context).ACCESSTOKEN;
            if (!TextUtils.isEmpty(access_token)) {
                builder.addHeader("Authorization", access_token);
            }
        }

        // Keeps the original method and body, so POST and other requests are forwarded intact.
        Request build = builder.method(request.method(), request.body()).url(url).build();

        Response response = chain.proceed(build);

        try {
            ResponseBody body = response.body();
            if (body != null) {
                BufferedSource source = body.source();
                // Pulls the whole body into the buffer, and the clone read below leaves those
                // bytes unconsumed for whoever reads the response later.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                Charset UTF8 = StandardCharsets.UTF_8;
                String responseStr = buffer.clone().readString(UTF8);
                // A body that is not a JSON object throws here, and the catch below then returns
                // the response untouched.
                JSONObject jsonObject = new JSONObject(responseStr);
                if (jsonObject.has("status") && jsonObject.getInt("status") == 401) {
                    if (jsonObject.has("title") && jsonObject.getString("title").equals("Unauthorized")) {
                        boolean result = TuneinApi.getInstance(context).refreshTuneinAccessToken();
                        if (result) {
                            Headers headers = build.headers();
                            for (int i = 0; i < headers.size(); i++) {
                                // Replaces Authorization with the refreshed token only when the
                                // request already carried one, so requests to the tunein.com site
                                // still go out without a token.
                                if (!TextUtils.isEmpty(headers.get("Authorization"))) {
                                    build = build.newBuilder().header("Authorization", TuneinApi.getInstance(context).ACCESSTOKEN).build();
                                    break;
                                }
                            }
                            // The retry goes straight to chain.proceed without being inspected, so
                            // a second 401 is returned as it is instead of triggering another
                            // refresh.
                            return chain.proceed(build);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction("com.zalnorel.tunein.activity.TuneinWebLoginActivity");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or refresh error is only logged, and execution falls through to return the
            // original response.
            e.printStackTrace();
        }

        return response;
    }


    /**
     * Returns the language of the application's current locale.
     */
    public static String getLocaleLanguage(Context context) {
        // Reads the application context's configuration, so the result reflects the app-wide
        // locale rather than any per-activity override.
        Configuration config = context.getApplicationContext().getResources().getConfiguration();
        return config.locale.getLanguage();
    }

}
