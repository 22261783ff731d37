package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.sloth.credentialmanager.AuthAction
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManager
import com.yandex.passport.internal.sloth.credentialmanager.PasswordResult
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.SaveLoginCredentialsData
import com.yandex.passport.sloth.data.SlothParams
import g8.Either
import g8.Success

/**
 * Hands the login and password the page signed in with to the system's credential manager, as the
 * automatic login's credential; answers ok once it is kept, nothing when the manager keeps none.
 */
internal class SaveLoginCredentialsPerformer(
    private val credentialManager: CredentialManager,
) : CommandPerformer<SaveLoginCredentialsData> {
    override suspend fun perform(params: SlothParams, command: SaveLoginCredentialsData): Either<CommandResult, CommandError> {
        val credential = PasswordResult(command.login, command.password, false)
        val saved = credentialManager.isAvailable(credential, AuthAction.AutoLogin)
        return Success(if (saved == true) StatusResult.OK else StatusResult.NONE)
    }
}
