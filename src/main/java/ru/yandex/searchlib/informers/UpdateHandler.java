package ru.yandex.searchlib.informers;

/** Runs the informers' updates; its listener hears how an update run ended. */
public interface UpdateHandler {

    /** Told the lowest result of an update run (0 changed, 1 unchanged, 2..5 not updated). */
    interface InformersUpdateListener {
        void onInformersUpdated(int result);
    }
}
