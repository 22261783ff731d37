/*
 * Forwards the page's popup size request to the host as a PopupSize action and answers OK. The
 * mode, height and animate flag are checked nowhere here.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.SlothAction
import com.yandex.passport.sloth.command.data.SetPopupSizeData
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

/** The page asks its popup to take the size it gives; the host lays it out. */
class SetPopupSizePerformer(
    private val eventSender: EventSender
) : CommandStep<SetPopupSizeData, StatusResult> {

    override suspend fun execute(input: SetPopupSizeData): Either<CommandResult, CommandError> {
        // Mode and height pass through as the page gave them, nulls included, and the host decides
        // the layout.
        eventSender.post(PopupSize(input.mode, input.height, input.animate))
        return Success(StatusResult.OK)
    }
}

/**
 * The action the host receives. A null mode or height means the page left that value out.
 */
data class PopupSize(val mode: String?, val height: Float?, val animate: Boolean) : SlothAction
