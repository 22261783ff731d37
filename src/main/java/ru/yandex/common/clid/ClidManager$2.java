package ru.yandex.common.clid;

/**
 * Queued on the clid manager's executor once every clid service has answered: recomputes the
 * active applications from what they sent.
 */
public final class ClidManager$2 implements Runnable {

    public final ClidManager clidManager;

    public ClidManager$2(ClidManager clidManager) {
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
