package com.yandex.passport.internal.ui.sloth.menu

import bd.K_2

internal class UserMenuStateCollector(
    private val flow: K_2,
    private val consumer: ActivityScreenReplacerMarker
) {
    suspend fun collect() {
        // Passes 0 here; the sender builds the same collector with 1.
        flow.b(UserMenuFlowCollector(consumer, 0))
    }
}
