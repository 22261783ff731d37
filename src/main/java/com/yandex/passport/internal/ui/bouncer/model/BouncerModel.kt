package com.yandex.passport.internal.ui.bouncer.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The bouncer's state: the screen it shows ([state]; a fresh bouncer loads first) and, once the
 * sign-in ends, how it ended ([result]).
 */
internal class BouncerModel {

    private val states = MutableStateFlow<BouncerViewState>(LoadingState(true, true))

    private val results = MutableStateFlow<BouncerResult?>(null)

    val state: StateFlow<BouncerViewState> get() = states

    val result: StateFlow<BouncerResult?> get() = results

    /** The sign-in ends with [result]. */
    fun finish(result: BouncerResult) {
        results.value = result
    }
}
