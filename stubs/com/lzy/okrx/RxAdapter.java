// Stand-in for okrx (OkGo's RxJava 1 adapter): RxAdapter, an OkGo request as an Observable that sends it on subscribe.
package com.lzy.okrx;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.subscriptions.Subscriptions;

public class RxAdapter<T> implements CallAdapter<Observable<T>> {

    public static <T> RxAdapter<T> create() {
        return new RxAdapter<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<T> adapt(final Call<?> call) {
        return Observable.create(subscriber -> {
            subscriber.add(Subscriptions.create(call::cancel));
            try {
                T t = (T) call.execute();
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(t);
                    subscriber.onCompleted();
                }
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                if (!subscriber.isUnsubscribed()) subscriber.onError(e);
            }
        });
    }
}
