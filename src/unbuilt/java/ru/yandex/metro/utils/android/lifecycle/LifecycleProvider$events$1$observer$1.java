package ru.yandex.metro.utils.android.lifecycle;

import t4.o.e;

import w4.a.r;

public final class LifecycleProvider$events$1$observer$1 extends FullLifecycleObserver {
    public final r emitter;

    public LifecycleProvider$events$1$observer$1(r emitter) {
        super();
        this.emitter = emitter;
    }

    /**
     * Every event is forwarded first. Only on ON_DESTROY is the emitter's no-argument a() called
     * afterwards, so subscribers still receive ON_DESTROY.
     */
    @Override
    public void onLifecycleEvent(e.a event) {
        this.emitter.a(event);
        if (event == e.a.ON_DESTROY) {
            this.emitter.a();
        }
    }
}
