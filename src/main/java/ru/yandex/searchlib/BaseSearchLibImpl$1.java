package ru.yandex.searchlib;

import ru.yandex.searchlib.notification.NotificationStarter;
import ru.yandex.searchlib.notification.NotificationStarterHelper;

final class BaseSearchLibImpl$1 implements Runnable {

    public final SearchLibImpl searchLib;

    public BaseSearchLibImpl$1(final SearchLibImpl searchLib) {
        this.searchLib = searchLib;
    }

    /**
     * Starts the bar notification for the library's application with default parameters.
     */
    @Override
    public final void run() {
        NotificationStarterHelper.startNotification(this.searchLib.application,
                NotificationStarter.Params.DEFAULT, true);
    }
}
