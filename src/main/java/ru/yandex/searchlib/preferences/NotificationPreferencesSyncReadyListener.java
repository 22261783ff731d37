/*
 * One-shot callback for the ClidManager ready state. When fired, it unregisters itself and
 * re-enters NotificationPreferencesSyncHelper with the same manager and listener, which schedules
 * a new task if the first sync is still pending.
 */
package ru.yandex.searchlib.preferences;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.MaxVersionApplicationChangedListener;

final class NotificationPreferencesSyncReadyListener implements ClidManager.OnReadyStateListener {
    public final NotificationPreferencesSyncTask parent;

    public NotificationPreferencesSyncReadyListener(NotificationPreferencesSyncTask syncTask) {
        this.parent = syncTask;
    }

    @Override // ru.yandex.common.clid.ClidManager.OnReadyStateListener
    public final void onReady() {
        NotificationPreferencesSyncTask syncTask = this.parent;
        // Unregistering first keeps a later ready event from starting the sync again through this
        // instance.
        syncTask.manager.readyStateListeners.remove(this);
        MaxVersionApplicationChangedListener maxVersionApplicationChangedListener = syncTask.listener;
        NotificationPreferencesSyncHelper.syncNotificationPreferences(syncTask.manager, maxVersionApplicationChangedListener);
    }
}
