package ru.yandex.metro.utils.android.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * An observer of every lifecycle event of its owner (LifecycleProvider's events): each event
 * reaches {@link #onLifecycleEvent}.
 */
public abstract class FullLifecycleObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        onLifecycleEvent(event);
    }

    public abstract void onLifecycleEvent(Lifecycle.Event event);
}
