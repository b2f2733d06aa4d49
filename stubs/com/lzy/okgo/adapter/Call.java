// Stand-in for OkGo 2.x: adapter.Call, one request and its converter, run when the adapter asks.
package com.lzy.okgo.adapter;

public interface Call<T> {
    T execute() throws Exception;

    void cancel();
}
