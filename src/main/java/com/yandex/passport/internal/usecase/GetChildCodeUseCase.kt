/*
 * Obtains an authorization code for a child account on behalf of a stored parent account. execute
 * resolves client credentials from the params' provider and looks the parent up among the
 * synchronized accounts. It then sends the parent's uid, master token and mapped environment in a
 * ChildCodeRequest. The response's value and expiry become an AuthCode bound to the parent's
 * environment.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.ChildCodeRequest
import com.yandex.passport.data.network.GetChildCodeByUidParentRequest
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.credentials.DefaultCredentials
import com.yandex.passport.internal.credentials.ExplicitCredentials
import com.yandex.passport.internal.credentials.NoCredentials
import com.yandex.passport.internal.entities.Code as AuthCode
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties

internal class GetChildCodeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getChildCodeByUidParentRequest: GetChildCodeByUidParentRequest,
    private val properties: PassportProperties,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val environmentDataMapper: EnvironmentDataMapper,
) : UseCase<ChildLinkParams, AuthCode>(coroutineDispatchers.io) {

    override suspend fun execute(params: ChildLinkParams): Result<AuthCode> {
        val parentUid = params.parentUid
        val parentEnvironment = parentUid.environment

        val credentialsProvider = params.credentialsProvider
        // With no else branch, this when must cover every provider kind. Default reads the
        // properties' credentials for the parent's environment, No gives null, and Explicit uses
        // the supplied pair.
        val clientCredentials = when (credentialsProvider) {
            DefaultCredentials -> {
                properties.provideClientCredentials(parentEnvironment)
            }
            NoCredentials -> {
                null
            }
            is ExplicitCredentials -> {
                credentialsProvider.clientCredentials
            }
        }
        // A parent uid missing from the stored accounts throws AccountNotFoundException before any
        // request is built.
        val account = accountsRetriever.getAccount().findByUidObject(parentUid)
            ?: throw AccountNotFoundException(uid = parentUid)

        // When credentials are null, both client id and secret are passed as null, and the child
        // uid is sent as a string.
        val request = ChildCodeRequest(
            account.uid.value,
            account.masterToken,
            environmentDataMapper.map(parentEnvironment),
            clientCredentials?.clientId,
            clientCredentials?.clientSecret,
            params.childUid.value.toString()
        )
        // mapCatching passes a request failure through unchanged and turns an exception thrown
        // while building the AuthCode into a failure.
        return getChildCodeByUidParentRequest.execute(request).mapCatching {
            AuthCode(
                expiresIn = it.expiresIn,
                environment = parentEnvironment.toImplEnvironment(),
                value = it.value
            )
        }
    }

    /** The body under the name its suspended call's frame re-enters. */
    @JvmName("fetchChildCode")
    suspend fun fetchChildCode(params: ChildLinkParams): Result<AuthCode> = execute(params)
}
