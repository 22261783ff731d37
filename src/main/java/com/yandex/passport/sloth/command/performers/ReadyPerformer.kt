/*
 * Reports whether the page says it is ready by posting a ReadyState event to the host, then
 * answers OK whatever the status was.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.ReadyState
import com.yandex.passport.sloth.command.data.ReadyData
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import g8.Success

/** The page has loaded and tells whether it is ready ("ok") or not. */
class ReadyPerformer(
    private val eventSender: EventSender
) : CommandStep<ReadyData, StatusResult> {

    override suspend fun execute(input: ReadyData): Either<CommandResult, CommandError> {
        // Only the exact value "ok" counts as ready. Any other value, such as "OK" or "error",
        // posts false.
        eventSender.post(ReadyState(input.status == "ok"))
        return Success(StatusResult.OK)
    }
}
