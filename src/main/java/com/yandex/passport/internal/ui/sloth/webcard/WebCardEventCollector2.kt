/*
 * Forwards the sloth session's result events to the view model: only SlothMarker values pass, each
 * is logged, then transformed and emitted into resultEvents.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.sloth.SlothMarker
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class WebCardEventCollector2(private val viewModel: WebCardViewModel) {
    suspend operator fun invoke() {
        // collect suspends until resultFlow completes or the coroutine is cancelled; items that
        // are not SlothMarker are dropped without logging.
        viewModel.slothSession.eventSender.resultFlow.filterIsInstance<SlothMarker>().onEach { WebCardResultLogger(2, null).invoke(it, null) }
            .map(WebCardResultTransform()).collect(viewModel.resultEvents)
    }
}
