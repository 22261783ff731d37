package ru.yandex.metro.utils.android.lifecycle;

import t4.m.a.m;
import t4.o.e;

import unnamed.LambdaGroup;

import w4.a.j0.e.e.t;
import w4.a.r;
import w4.a.s;

public final class LifecycleProvider$events$1 implements s<e.a> {
    public final m activity;

    @Override
    public final void a(r<e.a> emitter) {
        e lifecycle = this.activity.a();
        LifecycleProvider$events$1$observer$1 observer = new LifecycleProvider$events$1$observer$1(emitter);
        lifecycle.a(observer);
        ((t) emitter).a(new LambdaGroup(15, lifecycle, observer));
    }

    public LifecycleProvider$events$1(m activity) {
        this.activity = activity;
    }
}
