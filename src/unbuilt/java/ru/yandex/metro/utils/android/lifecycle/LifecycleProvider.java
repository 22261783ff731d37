package ru.yandex.metro.utils.android.lifecycle;

import t4.m.a.m;
import t4.o.e;

import w4.a.q;

public final class LifecycleProvider {
    public final q<e.a> events;

    public LifecycleProvider(m activity) {
        // Events come from LifecycleProvider$events$1, which observes this activity's lifecycle.
        q observable = q.a(new LifecycleProvider$events$1(activity));
        this.events = observable;
    }
}
