package com.yandex.passport.common.ui.compose

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * The effect that `app.util3.CollectEffects` launches (R8's `common.ui.compose.c_2`). While
 * [lifecycle] is at least started it hands each of [effects] to the latest
 * [onEffect]; collection stops when the screen stops and starts again when it starts.
 */
class c_2(
    private val lifecycle: Lifecycle,
    private val effects: Flow<*>,
    private val onEffect: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            effects.collect { (onEffect.value as suspend (Any?) -> Unit).invoke(it) }
        }
    }
}
