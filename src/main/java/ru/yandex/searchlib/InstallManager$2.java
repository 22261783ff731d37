package ru.yandex.searchlib;

import callback.SplashCallback;

final class InstallManager$2 implements Runnable {

    public final InstallManager manager;

    public final SplashCallback callback;

    public InstallManager$2(final InstallManager manager,
                            final SplashCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * Moves the install check onto the manager's executor, with delayed set so the check may wait
     * for clidManager.
     */
    @Override
    public final void run() {
        final InstallManager manager = this.manager;
        manager.executor.execute(new InstallManager$3(manager, this.callback, true));
    }
}
