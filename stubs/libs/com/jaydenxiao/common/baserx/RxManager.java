package com.jaydenxiao.common.baserx;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Stand-in for the jaydenxiao common library's RxManager: the subscriptions and RxBus listeners of
 * one screen or presenter, all dropped by clear() (only its own listeners leave the bus).
 */
public class RxManager {
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final List<Object[]> listeners = new ArrayList<>();

    /** 在主线程接收tag对应的事件 */
    public <T> void on(String eventName, final Action1<T> action) {
        Observable<T> observable = RxBus.getInstance().register(eventName);
        listeners.add(new Object[]{eventName, observable});
        subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
            @Override
            public void call(T t) {
                try {
                    action.call(t);
                } catch (Exception e) {
                    Log.e("RxManager", "listener failed", e);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Log.e("RxManager", "event stream failed", e);
            }
        }));
    }

    public void add(Subscription m) {
        subscriptions.add(m);
    }

    public void clear() {
        subscriptions.clear();
        for (Object[] l : listeners) {
            RxBus.getInstance().unregister(l[0], (Observable<?>) l[1]);
        }
        listeners.clear();
    }
}
