/*
 * Handles a command with no payload. It passes ReloadMarker.INSTANCE to the event sender's notify
 * method and then returns StatusResult.OK.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.ReloadMarker
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

public class ThirdEventPerformer(
    private val eventSender: EventSender
) : CommandStep<Unit, StatusResult> {

    override suspend fun execute(input: Unit): Either<CommandResult, CommandError> {
        // The input is unused. Each call notifies with the same shared marker object.
        eventSender.notify(ReloadMarker.INSTANCE)
        return Success(StatusResult.OK)
    }
}
