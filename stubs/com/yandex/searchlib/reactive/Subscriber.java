// Stand-in for the suggest SDK's Subscriber (the maker's outside code; not served): what receives an observable's value or error
package com.yandex.searchlib.reactive;

public abstract class Subscriber<T> {
    public abstract void onError(Throwable e);

    public abstract void onNext(T value);
}
