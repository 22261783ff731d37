package com.yandex.passport.internal.ui.social

import com.yandex.passport.internal.report.ReportEventBase

/** Written (no file holds it; `SocialAuthCollector` reports its event): the social sign-in's consent (DMA) events. */
internal object SocialAuthDmaEventFactory {
    private val DMA = ReportEventBase(null, "social.dma")

    /** The user accepted the provider's authorization. */
    fun authorizationAccepted() = ReportEventBase(DMA, "authorization_accepted")
}
