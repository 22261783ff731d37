package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.report.reporters.PushReporter
import com.yandex.passport.internal.sloth.webauthn.WebAuthnClient
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import g8.Either
import g8.Failure

/**
 * A web sign-in command's performer on the web authentication client and the push reporter: the
 * process component makes it (ReporterProviders 25); `SlothUseCaseProviderFactory`
 * hands it to the router as its [WebAuthNRegisterPerformer]: the same command under the router's name.
 */
internal class ClickPerformer(
    private val webAuthnClient: WebAuthnClient,
    private val reporter: PushReporter,
) {
    /**
     * The page's webAuthNRegistration (its options): making a key takes the platform's FIDO2 client,
     * which is not here, so the page is told that the provider is unsupported, as [WebAuthNRegisterPerformer] answers.
     */
    suspend fun dispatch(command: String?): Either<CommandResult, CommandError> =
        Failure(CommandError.unsupportedProvider)
}
