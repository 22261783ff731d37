/*
 * Collects a SharedFlow through a UserMenuFlowCollector built with argument 1. A SharedFlow never
 * completes, so send() suspends until cancelled.
 */
package com.yandex.passport.internal.ui.sloth.menu

import kotlinx.coroutines.flow.SharedFlow as S_2

internal class UserMenuStateSender(
    private val flow: S_2<*>,
    private val consumer: ActivityScreenReplacerMarker
) {
    suspend fun send() {
        flow.collect(UserMenuFlowCollector(consumer, 1))
    }
}
