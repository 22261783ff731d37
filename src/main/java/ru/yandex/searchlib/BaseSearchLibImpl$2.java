package ru.yandex.searchlib;

import ru.yandex.searchlib.notification.NotificationStarterHelper;

final class BaseSearchLibImpl$2 implements UpdateListener {

    public final SearchLibImpl searchLib;

    public BaseSearchLibImpl$2(final SearchLibImpl searchLib) {
        this.searchLib = searchLib;
    }

    /**
     * Restarts the notification after a watched setting changes so it reflects the new values.
     */
    @Override
    public final void onUpdate() {
        NotificationStarterHelper.restartOnSettingChanged(this.searchLib.application);
    }
}
