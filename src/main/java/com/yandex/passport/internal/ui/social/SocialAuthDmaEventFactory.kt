package com.yandex.passport.internal.ui.social

import com.yandex.passport.internal.report.ReportEventBase

/** The social sign-in's consent (DMA) events (`SocialAuthCollector` reports its event). */
internal object SocialAuthDmaEventFactory {
    private val DMA = ReportEventBase(null, "social.dma")

    /** The user accepted the provider's authorization. */
    fun authorizationAccepted() = ReportEventBase(DMA, "authorization_accepted")
}
