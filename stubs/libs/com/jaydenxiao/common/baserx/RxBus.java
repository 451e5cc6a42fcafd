package com.jaydenxiao.common.baserx;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Stand-in for the jaydenxiao common library's RxBus: a process-wide event bus keyed by tag.
 * Each register gives a fresh hot stream, so one tag can have several listeners; posting is safe
 * from any thread and replays nothing.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final ConcurrentHashMap<Object, List<Subject>> subjects = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public <T> Observable<T> register(Object tag) {
        Subject<T, T> subject = PublishSubject.<T>create().toSerialized();
        List<Subject> list = subjects.get(tag);
        if (list == null) {
            subjects.putIfAbsent(tag, new CopyOnWriteArrayList<Subject>());
            list = subjects.get(tag);
        }
        list.add(subject);
        return subject;
    }

    /** 移除该tag的全部监听 */
    public void unregister(Object tag) {
        subjects.remove(tag);
    }

    /** 只移除一个监听 */
    public void unregister(Object tag, Observable<?> observable) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            list.remove(observable);
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            for (Subject subject : list) {
                subject.onNext(content);
            }
        }
    }
}
