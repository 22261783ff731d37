/*
 * Waits for registration, then recomputes the manager's active applications on whichever thread
 * runs it.
 */
package ru.yandex.common.clid;

import androidx.annotation.NonNull;

final class ClidManagerRefresher implements Runnable {
    @NonNull
    public final ClidManager manager;

    public ClidManagerRefresher(@NonNull ClidManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        try {
            this.manager.ensureRegistered();
            this.manager.updateActiveApplications();
        } catch (InterruptedException ignored) {
            // interrupted while waiting for registration
            Thread.currentThread().interrupt();
        }
    }
}
