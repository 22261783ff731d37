package com.yandex.passport.internal.credentials

/**
 * Where a request's OAuth client comes from (`internal.usecase.GetChildCodeUseCase`): the host's
 * client of the account's environment, no client, or the one given.
 */
sealed interface CredentialsProvider

/** The host's client of the environment. */
object DefaultCredentials : CredentialsProvider

/** No client: its id and secret are sent as null. */
object NoCredentials : CredentialsProvider

/** The client given (`GetMasterTokenByCodeUseCase` names it PassportCredentials, its client [credentials]). */
data class ExplicitCredentials(val clientCredentials: ClientCredentials) : CredentialsProvider {
    val credentials: ClientCredentials get() = clientCredentials
}

typealias PassportCredentials = ExplicitCredentials
