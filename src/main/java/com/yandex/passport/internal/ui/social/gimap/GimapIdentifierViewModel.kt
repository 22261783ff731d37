package com.yandex.passport.internal.ui.social.gimap

import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.base.BaseViewModel2

/**
 * The mail sign-in's first step's view model: the flow ([gimapFlow], the host's shared view model),
 * what finds an address's provider ([providerDetector]), the reporter of its failures; its errors and
 * progress are the base's (`common/DispatchRunnable` kind 2 is its check of an address). Nothing built
 * makes it (its step, fragment and maker are not here).
 */
class GimapIdentifierViewModel(
    val gimapFlow: GimapViewModel,
    val providerDetector: MailProviderDetector,
    val eventReporter: EventReporter,
) : BaseViewModel2() {

    val errorCodeEvent get() = errorEvent

    val showProgressEvent get() = progressEvent

    val navigation get() = gimapFlow.navigation
}

/** A failure of the identifier check, reported as the error it shows. */
fun EventReporter.reportError(error: Throwable) = reportError(ErrorWithCause(error.message ?: "unknown error", error))
