package com.yandex.passport.internal.ui.sloth.menu

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value of a user menu flow to its screen: mode 0 as a state, any other as a wish. */
internal class UserMenuFlowCollector(
    private val consumer: ActivityScreenReplacerMarker,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = if (mode == 0) consumer.onState(value) else consumer.onWish(value)
}
