/*
 * Feeds one result through ActivityResultDispatcher for each of three kind values and reads the
 * replay caches of both flows, which keep only the last value emitted.
 */
package com.yandex.passport.internal.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/** An activity result reaches both of the dispatcher's flows, on its host's scope, whatever its kind. */
class ActivityResultDispatcherTest {

    @Test
    fun resultGoesToTargetAndFallback() {
        for (kind in listOf(0, 4, 9)) {
            val target = MutableSharedFlow<Any?>(replay = 1)
            val fallback = MutableSharedFlow<Any?>(replay = 1)
            // With an unconfined scope the emission runs inside onActivityResult, so both caches
            // are filled by the time it returns.
            val host = EventReporter(null, CoroutineScope(Dispatchers.Unconfined))

            ActivityResultDispatcher(target, host, fallback, kind).onActivityResult("result $kind")

            assertEquals(listOf("result $kind"), target.replayCache)
            assertEquals(listOf("result $kind"), fallback.replayCache)
        }
    }
}
