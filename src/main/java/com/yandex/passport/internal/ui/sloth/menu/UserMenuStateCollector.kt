/*
 * Suspends while collecting the flow, handing each value to a UserMenuFlowCollector built with
 * argument 0, and returns once the flow completes.
 */
package com.yandex.passport.internal.ui.sloth.menu

import kotlinx.coroutines.flow.Flow
internal class UserMenuStateCollector(
    private val flow: Flow<*>,
    private val consumer: ActivityScreenReplacerMarker
) {
    suspend fun collect() {
        flow.collect(UserMenuFlowCollector(consumer, 0))
    }
}
