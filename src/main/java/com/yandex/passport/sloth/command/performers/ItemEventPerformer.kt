/*
 * Handles a command with no payload by posting the ResetAction.INSTANCE event to the event sender
 * and answering StatusResult.OK.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.ResetAction
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

public class ItemEventPerformer(
    private val eventSender: EventSender
) : CommandStep<Unit, StatusResult> {

    /**
     * The Unit input is ignored. Each call posts the same single event object.
     */
    override suspend fun execute(input: Unit): Either<CommandResult, CommandError> {
        eventSender.post(ResetAction.INSTANCE)
        return Success(StatusResult.OK)
    }
}
