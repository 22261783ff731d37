package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.report.reporters.EventReporterHolder
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import com.yandex.passport.internal.usecase.ui.PrimaryAccountUseCase

/**
 * The bouncer's middleware over the client token's and the primary account's use cases, the
 * reporter and the flags (the merged provider `data/network/SwitchingProvider` builds it, kind 24).
 * No built file reads a member of it yet.
 */
internal class BouncerMiddleware(
    val getClientTokenUseCase: GetClientTokenUseCase,
    val primaryAccountUseCase: PrimaryAccountUseCase,
    val eventReporterHolder: EventReporterHolder,
    val flagRepository: FlagRepository,
)
