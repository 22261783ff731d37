package com.yandex.passport.internal.core.announcing

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Written (no file holds it; `app.dispatch3.TaskRunnable` kind 7 announces through it that the
 * device's accounts changed): tells the library's listeners in this process of a change to the
 * accounts, whether it was made elsewhere (another application or the system) or here.
 */
internal class AccountsChangesAnnouncer {

    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    fun addListener(listener: (changedElsewhere: Boolean) -> Unit) {
        listeners.add(listener)
    }

    fun announce(changedElsewhere: Boolean) {
        listeners.forEach { it(changedElsewhere) }
    }
}
