package com.zalnorel.mylibrary.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Collects the Rx subscriptions of one screen or presenter so that they end together.
 */
public class RxManager {

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void clear() {
        mCompositeSubscription.unsubscribe();
        mCompositeSubscription = new CompositeSubscription();
    }
}
