package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.command.data.RequestPhoneNumberHintData
import g8.Failure
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.CommandStep
import com.yandex.passport.sloth.command.StatusResult
import g8.Either
import android.content.Context
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.data.SlothParams

/** The page asks for the phone number hint, which this device offers none of. */
class RequestPhoneNumberHintPerformer() : CommandStep<RequestPhoneNumberHintData, StatusResult> {

    /** The session's form (`badges/ServiceFactory` kind 9): its context, event sender and params; no hint is offered either way. */
    constructor(context: Context, eventSender: EventSender, params: SlothParams) : this()

    override suspend fun execute(input: RequestPhoneNumberHintData): Either<CommandResult, CommandError> =
        Failure(CommandError.phoneHintNotAvailable)
}
