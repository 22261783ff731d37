/*
 * Wraps an EventObserver so each value set on a SingleLiveEvent reaches it at most once.
 */
package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.Observer;

public final class OneShotObserver implements Observer<Object> {
    public final SingleLiveEvent source;
    public final EventObserver observer;

    public OneShotObserver(SingleLiveEvent singleLiveEvent, EventObserver eventObserver) {
        this.source = singleLiveEvent;
        this.observer = eventObserver;
    }

    @Override
    public final void onChanged(Object t) {
        // The atomic swap from true to false lets only the first observer of a new value through.
        // A redelivered value finds the flag already cleared.
        if (this.source.pending.compareAndSet(true, false)) {
            this.observer.onChanged(t);
        }
    }
}
