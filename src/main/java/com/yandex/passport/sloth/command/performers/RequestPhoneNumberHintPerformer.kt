package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.command.data.RequestPhoneNumberHintData
import g8.Failure
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either

/** The page asks for the phone number hint, which this device offers none of. */
class RequestPhoneNumberHintPerformer : CommandStep<RequestPhoneNumberHintData, StatusResult> {

    override suspend fun execute(input: RequestPhoneNumberHintData): Either<CommandResult, CommandError> =
        Failure(CommandError.phoneHintNotAvailable)
}
