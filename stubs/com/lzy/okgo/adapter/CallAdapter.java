// Stand-in for OkGo 2.x: adapter.CallAdapter, wraps a request for BaseRequest.getCall (okrx's RxAdapter).
package com.lzy.okgo.adapter;

public interface CallAdapter<R> {
    R adapt(Call<?> call);
}
