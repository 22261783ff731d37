package com.yandex.passport.internal.sloth.performers

import android.content.Context
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManager
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import g8.Either
import com.yandex.passport.sloth.command.data.SaveLoginCredentialsData
import com.yandex.passport.sloth.data.SlothParams

/**
 * A web sign-in command's performer on the system's credential manager: the process component makes
 * it (ReporterProviders 23); `SlothUseCaseProviderFactory` hands
 * it to the router as its [SaveLoginCredentialsPerformer]: the same command under the router's name.
 */
internal class CredentialAuthPerformer(
    private val credentialManager: CredentialManager,
    private val context: Context,
) {
    /** The page's saveLoginCredentials: the login and password go to the credential manager, as [SaveLoginCredentialsPerformer] keeps them. */
    suspend fun dispatch(params: SlothParams, command: SaveLoginCredentialsData): Either<CommandResult, CommandError> =
        SaveLoginCredentialsPerformer(credentialManager).perform(params, command)
}
