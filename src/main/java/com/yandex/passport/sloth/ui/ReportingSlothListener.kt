/*
 * Wraps a SlothWishConsumer so that each cancel event is first passed to the wrapped consumer and
 * then reported through the sender as a SlothReportEvent built from the event's string form.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.SlothReportEvent
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer

class ReportingSlothListener(
    private val wrapped: SlothWishConsumer,
    private val reporter: SlothUiEventSender
) : SlothWishConsumer {
    override fun consume(event: SlothCancelEvent) {
        wrapped.consume(event)
        val slothEvent = SlothReportEvent(event.toString(), 20)
        reporter.send(slothEvent)
    }
}
