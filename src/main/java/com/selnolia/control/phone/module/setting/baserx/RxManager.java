package com.selnolia.control.phone.module.setting.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a screen's running requests so that they all stop with the screen.
 */
public class RxManager {
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void clear() {
        mCompositeSubscription.clear();
    }
}
