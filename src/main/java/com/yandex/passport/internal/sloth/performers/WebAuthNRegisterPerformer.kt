package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.data.SlothParams
import g8.Either
import g8.Failure

/**
 * Answers the page's webAuthNRegistration (its options as the page sends them). Making a key takes
 * the platform's FIDO2 client (Play services' fido, which no registry here serves), so the page is
 * told that the provider is unsupported.
 */
internal class WebAuthNRegisterPerformer : CommandPerformer<String?> {
    override suspend fun perform(params: SlothParams, command: String?): Either<CommandResult, CommandError> =
        Failure(CommandError.unsupportedProvider)
}
