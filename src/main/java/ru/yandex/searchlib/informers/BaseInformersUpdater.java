/*
 * Keeps the listeners of an informers updater and lets library code notify them that informer data
 * changed. Notification runs synchronously on the calling thread, and only when the library's
 * shared updater is a StandaloneInformersUpdater.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.LinkedHashSet;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.UpdateListener;

abstract class BaseInformersUpdater implements InformersUpdater {
    @NonNull
    public final LinkedHashSet<UpdateListener> listeners;

    public BaseInformersUpdater() {
        // A LinkedHashSet ignores a listener added twice and keeps iteration in insertion order.
        listeners = new LinkedHashSet<>();
    }

    /** Tells the library's updater's listeners (the widget and the bar) that the data changed. */
    public static void updateWidgetAndBar(Context context) {
        final InformersUpdater updater = SearchLibInternalCommon.getInformersUpdater();
        // Any other updater type gets no notification from this call.
        if (updater instanceof StandaloneInformersUpdater) {
            new ListenersNotification((StandaloneInformersUpdater) updater).run();
        }
    }

    @Override
    public final void addListener(@NonNull final UpdateListener listener) {
        listeners.add(listener);
    }

    static final class ListenersNotification implements Runnable {
        public final StandaloneInformersUpdater updater;

        public ListenersNotification(StandaloneInformersUpdater updater) {
            this.updater = updater;
        }

        @Override
        public final void run() {
            for (UpdateListener listener : updater.listeners) {
                listener.onUpdate();
            }
        }
    }
}
