package ru.yandex.searchlib.informers;

import ru.yandex.searchlib.UpdateListener;

/**
 * Notifies the updater's listeners in order. A listener that throws stops the ones after it.
 */
final class BaseInformersUpdater$1 implements Runnable {
    public final StandaloneInformersUpdater updater;

    public BaseInformersUpdater$1(StandaloneInformersUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        for (UpdateListener listener : updater.listeners) {
            listener.onUpdate();
        }
    }
}
