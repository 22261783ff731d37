package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.data.SlothParams
import g8.Either
import g8.Failure

/**
 * Answers the page's getOtp, a one-time password of the account. The library keeps no
 * one-time-password secret here (there is none, nor a generator), so the page is told so.
 */
internal class OtpPerformer : CommandPerformer<Unit> {
    override suspend fun perform(params: SlothParams, command: Unit): Either<CommandResult, CommandError> =
        Failure(CommandError.noSecrets)
}
