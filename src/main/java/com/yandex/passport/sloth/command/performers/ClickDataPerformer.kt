/*
 * Handles a command carrying profile-creation data. It posts a CreateNewProfile event built from
 * the registration URL to the event sender, then reports success.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.CreateNewProfile
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.CreateNewProfileData
import g8.Either
import g8.Success

public class ClickDataPerformer(
    private val eventSender: EventSender
) : CommandStep<CreateNewProfileData, StatusResult> {

    override suspend fun execute(input: CreateNewProfileData): Either<CommandResult, CommandError> {
        // The post comes before the result, and nothing here checks its outcome, so the command
        // always yields StatusResult.OK.
        eventSender.post(CreateNewProfile(input.registrationUrl))
        return Success(StatusResult.OK)
    }
}
