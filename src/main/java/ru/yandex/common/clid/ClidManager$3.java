package ru.yandex.common.clid;

/**
 * Queued on the clid manager's executor after another application that carries the library was updated: recomputes the
 * active applications from what they sent.
 */
public final class ClidManager$3 implements Runnable {

    public final ClidManager clidManager;

    public ClidManager$3(ClidManager clidManager) {
        this.clidManager = clidManager;
    }

    @Override
    public final void run() {
        try {
            clidManager.updateActiveApplications();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
