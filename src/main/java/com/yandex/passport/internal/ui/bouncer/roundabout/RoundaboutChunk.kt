package com.yandex.passport.internal.ui.bouncer.roundabout

import com.yandex.passport.internal.report.reporters.BouncerReporter
import com.yandex.passport.internal.report.reporters.JsonReporter
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource

/**
 * The bouncer's roundabout (account chooser) part, its controller, padded, bottom sheet and header
 * parts, the bouncer's wishes and reporters (`core/accounts/AccountsFactoryProvider` id 4 makes it,
 * nothing calls a member).
 */
internal class RoundaboutChunk(
    val activity: BouncerActivity,
    val controller: RoundaboutChunkController,
    val paddedChunk: RoundaboutPaddedChunk,
    val bottomSheetChunk: RoundaboutBottomSheetChunk,
    val headerChunk: RoundaboutHeaderChunk,
    val wishSource: BouncerWishSource,
    val bouncerReporter: BouncerReporter,
    val jsonReporter: JsonReporter,
)
