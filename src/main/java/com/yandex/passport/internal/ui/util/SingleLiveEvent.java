/*
 * LiveData for one-time events: setting a value raises a pending flag that OneShotObserver clears
 * on first delivery.
 */
package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.legacy.LegacyLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void setValue(T t) {
        // A null is dropped entirely, so it never raises the flag or replaces the last value.
        if (t != null) {
            this.pending.set(true);
            super.setValue(t);
        }
    }

    public final void observeSingle(LifecycleOwner lifecycleOwner, EventObserver eventObserver) {
        // All wrappers share one flag, so with several observers only one receives each event.
        if (hasActiveObservers()) {
            LegacyLogger.warn("Multiple observers registered but only one will be notified of changes.");
        }
        observe(lifecycleOwner, new OneShotObserver(this, eventObserver));
    }
}
