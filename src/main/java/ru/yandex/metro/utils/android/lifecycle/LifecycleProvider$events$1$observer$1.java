package ru.yandex.metro.utils.android.lifecycle;

import androidx.lifecycle.Lifecycle;

import io.reactivex.ObservableEmitter;

public final class LifecycleProvider$events$1$observer$1 extends FullLifecycleObserver {
    public final ObservableEmitter<Lifecycle.Event> emitter;

    public LifecycleProvider$events$1$observer$1(ObservableEmitter<Lifecycle.Event> emitter) {
        super();
        this.emitter = emitter;
    }

    /**
     * Every event is forwarded first. Only on ON_DESTROY is the emitter completed
     * afterwards, so subscribers still receive ON_DESTROY.
     */
    @Override
    public void onLifecycleEvent(Lifecycle.Event event) {
        this.emitter.onNext(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.emitter.onComplete();
        }
    }
}
