/*
 * Collects the flow with a SlothFlowCollector tagged 1; returns only on cancellation.
 */
package com.yandex.passport.internal.ui.sloth

import kotlinx.coroutines.flow.SharedFlow

internal suspend fun collectSecondFlow(flow: SharedFlow<Any?>, emitter: SlothViewModel) {
    flow.collect(SlothFlowCollector(emitter, 1))
}
