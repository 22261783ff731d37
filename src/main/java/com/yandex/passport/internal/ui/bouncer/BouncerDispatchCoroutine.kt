/*
 * Attaches the bouncer model to an MVI store inside a suspend call that runs until it is cancelled
 * or throws.
 */
package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.common.mvi.MviStore
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel

internal class BouncerDispatchCoroutine(
    private val model: BouncerModel,
    private val store: MviStore,
) {

    // Never returns normally.
    suspend fun run(): Nothing {
        model.attach(store)
    }
}
