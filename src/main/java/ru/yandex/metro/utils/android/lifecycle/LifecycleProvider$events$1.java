package ru.yandex.metro.utils.android.lifecycle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import unnamed.LambdaGroup;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class LifecycleProvider$events$1 implements ObservableOnSubscribe<Lifecycle.Event> {
    public final FragmentActivity activity;

    @Override
    public final void subscribe(ObservableEmitter<Lifecycle.Event> emitter) {
        Lifecycle lifecycle = this.activity.getLifecycle();
        LifecycleProvider$events$1$observer$1 observer = new LifecycleProvider$events$1$observer$1(emitter);
        lifecycle.addObserver(observer);
        emitter.setCancellable(new LambdaGroup(15, lifecycle, observer));
    }

    public LifecycleProvider$events$1(FragmentActivity activity) {
        this.activity = activity;
    }
}
