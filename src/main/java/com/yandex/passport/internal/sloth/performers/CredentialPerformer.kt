package com.yandex.passport.internal.sloth.performers

import android.content.Context
import com.yandex.passport.internal.sloth.credentialmanager.AuthAction
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManager
import com.yandex.passport.internal.sloth.credentialmanager.PasswordResult
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.MapResult
import com.yandex.passport.sloth.command.data.RequestLoginCredentialsData
import com.yandex.passport.sloth.data.SlothParams
import g8.Either
import g8.Failure
import g8.Success

/**
 * Answers the page's requestLoginCredentials with the login and password that the system's
 * credential manager hands back for the automatic login; with none, the page is told there are no
 * secrets.
 */
internal class CredentialPerformer(
    private val credentialManager: CredentialManager,
    private val context: Context,
) : CommandPerformer<RequestLoginCredentialsData> {
    override suspend fun perform(params: SlothParams, command: RequestLoginCredentialsData): Either<CommandResult, CommandError> {
        // The manager answers a Result: its value (a PasswordResult) or its failure.
        val answer = credentialManager.switchAccount(false, AuthAction.AutoLogin)
        return if (answer is PasswordResult) {
            Success(MapResult(mapOf("login" to answer.username, "password" to answer.password)))
        } else {
            Failure(CommandError.noSecrets)
        }
    }
}
