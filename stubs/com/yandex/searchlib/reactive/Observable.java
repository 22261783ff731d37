// Stand-in for the suggest SDK's Observable (the maker's outside code; not served): a call run on its executor, its value or error handed to the subscriber
package com.yandex.searchlib.reactive;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Observable<T> {
    public final Callable<T> callable;
    public Executor executor;

    public Observable(Callable<T> callable) {
        this.callable = callable;
    }

    public void subscribe(Subscriber<T> subscriber) {
        Runnable run = () -> {
            T value;
            try {
                value = callable.call();
            } catch (Throwable e) {
                subscriber.onError(e);
                return;
            }
            subscriber.onNext(value);
        };
        if (executor != null) {
            executor.execute(run);
        } else {
            run.run();
        }
    }
}
