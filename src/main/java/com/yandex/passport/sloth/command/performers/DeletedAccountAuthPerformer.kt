/*
 * Ends the session for a deleted account: the command sends the DeletedAccountAuth marker through
 * the session's event sender and answers the page with OK.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.SlothMarker
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

/** The page found the account deleted: the session ends with that result. */
class DeletedAccountAuthPerformer(
    private val eventSender: EventSender
) : CommandStep<Unit, StatusResult> {

    override suspend fun execute(input: Unit): Either<CommandResult, CommandError> {
        // The marker goes to the sender's reporter, where there is one, before it reaches the
        // screens.
        eventSender.send(DeletedAccountAuth)
        return Success(StatusResult.OK)
    }
}

object DeletedAccountAuth : SlothMarker
