/*
 * Registers a phonish account for an existing track and turns the backend's answer into an
 * AccountBundle. The work runs on the io dispatcher; execute simply forwards to registerPhonish,
 * which maps the track's environment, sends it with the track id through the request, and on
 * success builds the bundle from the master token, mapped user info and an optional client token.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.data.network.ResponseTransformRequestParams as PhonishRequest
import com.yandex.passport.data.network.RegisterPhonishResult as PhonishResult
import com.yandex.passport.data.network.ResponseTransformRequest
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.network.response.AccountBundle

internal class RegisterPhonishUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val registerPhonishRequest: ResponseTransformRequest<PhonishRequest, PhonishResult>,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val userInfoDataMapper: UserInfoMapper,
) : UseCase<TrackParams, AccountBundle>(coroutineDispatchers.io) {

    override suspend fun execute(parameters: TrackParams): Result<AccountBundle> {
        return registerPhonish(parameters)
    }

    @JvmName("registerPhonish")
    suspend fun registerPhonish(parameters: TrackParams): Result<AccountBundle> {
        val environment = environmentDataMapper(parameters.environment)
        val trackId = parameters.trackId
        // Result.map transforms only a success, so a failed request comes back as the same
        // failure.
        return registerPhonishRequest(PhonishRequest(environment, trackId)).map {
            AccountBundle(
                // An empty value or "-" means there is no master token
                MasterToken(it.masterToken.takeIf { it?.isNotEmpty() == true && it != "-" }),
                userInfoDataMapper.toUserInfo(it.userInfo),
                it.clientToken?.run {
                    ClientToken(this, parameters.clientId)
                }
            )
        }
    }
}
