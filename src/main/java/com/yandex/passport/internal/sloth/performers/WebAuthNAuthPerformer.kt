package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.data.SlothParams
import g8.Either
import g8.Failure

/**
 * Answers the page's webAuthNAuthentication. Signing the page's challenge takes the platform's
 * FIDO2 client (Play services' fido, which no registry here serves), so the page is told that the
 * provider is unsupported, as [RequestPerformer] tells it that web authentication is unavailable.
 */
internal class WebAuthNAuthPerformer : CommandPerformer<Unit> {
    override suspend fun perform(params: SlothParams, command: Unit): Either<CommandResult, CommandError> =
        Failure(CommandError.unsupportedProvider)
}
