/*
 * Waits for registration, then empties the manager's active applications map. The next
 * updateActiveApplications then finds no recorded holders, stores every one again, and calls the
 * max-version listeners.
 */
package ru.yandex.common.clid;

import androidx.annotation.NonNull;

final class ClidManagerCacheClearer implements Runnable {
    @NonNull
    public final ClidManager manager;

    public ClidManagerCacheClearer(@NonNull ClidManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        try {
            this.manager.ensureRegistered();
            this.manager.activeApplications.clear();
        } catch (InterruptedException ignored) {
            // Restores the interrupt flag, since run cannot rethrow InterruptedException.
            Thread.currentThread().interrupt();
        }
    }
}
