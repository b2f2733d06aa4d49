// Stand-in for OkGo 2.x: request.BaseRequest, builds an OkHttp 3 request (url, params, headers, tag) and sends it.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;

public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    protected final String url;
    protected Object tag;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final Map<String, List<String>> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return self();
    }

    public R params(String key, String value) {
        List<String> values = params.get(key);
        if (values == null) params.put(key, values = new ArrayList<>());
        values.add(value);
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** The OkHttp request; the body (if any) reports its upload progress to the callback. */
    protected abstract Request generateRequest(AbsCallback<?> callback);

    protected Request.Builder requestBuilder(String url) {
        return new Request.Builder().url(url).headers(headers.build()).tag(tag);
    }

    private Call newCall(AbsCallback<?> callback) throws IOException {
        try {
            return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(callback));
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage() + ": " + url, e);
        }
    }

    /** Sends the request on the calling thread. */
    public Response execute() throws IOException {
        return newCall(null).execute();
    }

    /** Sends the request; the callback converts the response off the main thread and gets its result on it. */
    public <U> void execute(final AbsCallback<U> callback) {
        callback.onBefore(this);
        final Call call;
        try {
            call = newCall(callback);
        } catch (final IOException e) {
            post(() -> {
                callback.onError(null, null, e);
                callback.onAfter(null, e);
            });
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                post(() -> {
                    callback.onError(c, null, e);
                    callback.onAfter(null, e);
                });
            }

            @Override
            public void onResponse(final Call c, final Response response) {
                try {
                    checkStatus(response);
                    final U data = callback.convertSuccess(response);
                    post(() -> {
                        callback.onSuccess(data, c, response);
                        callback.onAfter(data, null);
                    });
                } catch (final Exception e) {
                    post(() -> {
                        callback.onError(c, response, e);
                        callback.onAfter(null, e);
                    });
                }
            }
        });
    }

    /** The request and its converter wrapped by the adapter (e.g. okrx's RxAdapter into an Observable). */
    public <C, E extends Observable<?>> E getCall(final Converter<C> converter, CallAdapter<E> adapter) {
        return adapter.adapt(new com.lzy.okgo.adapter.Call<C>() {
            private volatile Call call;
            private volatile boolean canceled;

            @Override
            public C execute() throws Exception {
                call = newCall(null);
                if (canceled) call.cancel();
                return converter.convertSuccess(call.execute());
            }

            @Override
            public void cancel() {
                canceled = true;
                if (call != null) call.cancel();
            }
        });
    }

    /**
     * OkGo 2.x takes a 404 or a server error (5xx) as a failed request: the callback's converter never sees it
     * and its onError gets the response. Other codes reach the converter, which reads them itself.
     */
    private static void checkStatus(Response response) throws IOException {
        if (response.code() == 404 || response.code() >= 500) {
            response.close();
            throw new IOException(response.code() + " " + response.message() + ": " + response.request().url());
        }
    }

    static void post(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }

    static RequestBody withProgress(RequestBody body, AbsCallback<?> callback) {
        return callback == null ? body : new ProgressRequestBody(body, callback);
    }
}
