// Stand-in for OkGo 2.x: request.GetRequest, a GET with the params in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    // Declared here too so that a raw GetRequest's builder calls still give a GetRequest.
    @Override
    public GetRequest<T> tag(Object tag) {
        return super.tag(tag);
    }

    @Override
    public GetRequest<T> headers(String key, String value) {
        return super.headers(key, value);
    }

    @Override
    protected Request generateRequest(AbsCallback<?> callback) {
        String full = url;
        if (!params.isEmpty()) {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) throw new IllegalArgumentException("unexpected url");
            HttpUrl.Builder builder = parsed.newBuilder();
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String value : e.getValue()) builder.addQueryParameter(e.getKey(), value);
            }
            full = builder.build().toString();
        }
        return requestBuilder(full).get().build();
    }
}
