/*
 * Collects the flow with a SlothFlowCollector tagged 2; returns only on cancellation.
 */
package com.yandex.passport.internal.ui.sloth

import kotlinx.coroutines.flow.SharedFlow

internal suspend fun collectThirdFlow(flow: SharedFlow<Any?>, emitter: SlothViewModel) {
    flow.collect(SlothFlowCollector(emitter, 2))
}
