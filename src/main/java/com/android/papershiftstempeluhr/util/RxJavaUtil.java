/*
 * Groups the screens' RxJava 1 thread switching and subscription handling.
 */
package com.android.papershiftstempeluhr.util;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Helpers for RxJava subscriptions.
 */
public class RxJavaUtil {

    /** Work on the io scheduler, results on the main thread. */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adding to an unsubscribed CompositeSubscription unsubscribes the added item at once, so that
     * case gets a new one; one that is still live is returned as it is.
     */
    public static CompositeSubscription getNewCompositeSubIfUnsubscribed(CompositeSubscription subscription) {
        if (subscription == null || subscription.isUnsubscribed()) {
            return new CompositeSubscription();
        }
        return subscription;
    }

    /**
     * Unsubscribing more than once does no harm.
     */
    public static void unsubscribeIfNotNull(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
