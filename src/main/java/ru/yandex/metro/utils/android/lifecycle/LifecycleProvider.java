package ru.yandex.metro.utils.android.lifecycle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import io.reactivex.Observable;

public final class LifecycleProvider {
    public final Observable<Lifecycle.Event> events;

    public LifecycleProvider(FragmentActivity activity) {
        // Events come from LifecycleProvider$events$1, which observes this activity's lifecycle.
        Observable<Lifecycle.Event> observable = Observable.create(new LifecycleProvider$events$1(activity));
        this.events = observable;
    }
}
