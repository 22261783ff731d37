/*
 * Handles a command with no payload. It passes IntentHandler to the event sender's send method,
 * not post, and then reports StatusResult.OK.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.IntentHandler
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

public class SlothStatePerformer(
    private val eventSender: EventSender
) : CommandStep<Unit, StatusResult> {

    override suspend fun execute(input: Unit): Either<CommandResult, CommandError> {
        // The result is always Success, regardless of what send does.
        eventSender.send(IntentHandler)
        return Success(StatusResult.OK)
    }
}
