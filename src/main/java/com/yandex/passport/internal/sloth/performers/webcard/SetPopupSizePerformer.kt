/*
 * Turns a set popup size command into a SetPopupSize item on the web card flow. It copies the
 * geometry fields as given, nulls included, and decides animation from the request together with a
 * feature flag.
 */
package com.yandex.passport.internal.sloth.performers.webcard

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.SetPopupSizeData
import com.yandex.passport.sloth.data.SlothParams
import outcome.CommandOutcome

internal class SetPopupSizePerformer(
    private val webCardEventSender: WebCardClient,
    private val flagRepository: FlagRepository
) : CommandPerformer<SetPopupSizeData> {

    override suspend fun perform(params: SlothParams, data: SetPopupSizeData): CommandOutcome {
        // Animation needs both the request and the NEW_POPUP_ANIMATION_MODE flag: animate=true
        // with the flag off gives false, and animate=false never reads the flag.
        val canAnimate = if (data.animate) {
            flagRepository.getBoolean(Flags.NEW_POPUP_ANIMATION_MODE)
        } else false

        SetPopupSize(
            mode = data.mode,
            cornerRadius = data.cornerRadius,
            horizontalMargins = data.horizontalMargins,
            verticalMargins = data.verticalMargins,
            height = data.height,
            animate = canAnimate
        ).also { webCardEventSender.flow.emit(it) }
        // OK is returned only after the emit has completed.
        return CommandOutcome(StatusResult.OK)
    }
}
