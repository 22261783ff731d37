/*
 * Ends the session with an external redirect. The URL text of the page's payload is wrapped in a
 * SlothExternalRedirectResult and sent to the hosting screen, and the page gets OK once the send
 * returns.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.SlothExternalRedirectResult
import com.yandex.passport.sloth.command.data.TextPayload
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

/** The page ends the session with a redirect to the URL it gives. */
class FinishWithUrlPerformer(
    private val eventSender: EventSender
) : CommandStep<TextPayload, StatusResult> {

    override suspend fun execute(input: TextPayload): Either<CommandResult, CommandError> {
        // The result passes through the event sender, so the reporter sees it before the screens
        // do.
        eventSender.send(SlothExternalRedirectResult(input.value))
        return Success(StatusResult.OK)
    }
}
