package com.yandex.passport.internal.account

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.storage.PreferenceStorage
import kotlinx.coroutines.flow.MutableSharedFlow

/** Which account is current, kept in [preferenceStorage]; [changes] tells observers of each change. */
class CurrentAccountStorage(val preferenceStorage: PreferenceStorage) {

    val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun set(uid: Uid) {
        preferenceStorage.currentAccountUid = uid
        changes.tryEmit(Unit)
    }

    /** Clears the current account only when it is [uid]. */
    fun clear(uid: Uid) {
        if (preferenceStorage.currentAccountUid == uid) {
            preferenceStorage.currentAccountUid = null
            preferenceStorage.currentAccountName = null
            changes.tryEmit(Unit)
        }
    }
}
