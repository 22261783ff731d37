package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;

import java.util.LinkedHashSet;

import ru.yandex.searchlib.UpdateListener;

/**
 * The LinkedHashSet keeps listeners in the order they were added and ignores a listener added
 * twice.
 */
abstract class BaseInformersUpdater implements InformersUpdater {
    @NonNull
    public final LinkedHashSet<UpdateListener> listeners;

    public BaseInformersUpdater() {
        listeners = new LinkedHashSet<>();
    }

    @Override
    public final void addListener(@NonNull final UpdateListener listener) {
        listeners.add(listener);
    }
}
