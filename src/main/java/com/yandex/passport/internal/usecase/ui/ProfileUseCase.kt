package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.EnvironmentParams
import com.yandex.passport.data.network.ProfileRequest
import kotlinx.serialization.json.JsonObject

/**
 * The use case that the frame `ProfileContinuation` names (its suspend function `loadProfile`, one
 * argument kept across a suspension, its value a Result): the account's profile asked of the
 * environment's backend through [ProfileRequest]. Nothing makes it yet.
 */
internal class ProfileUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val profileRequest: ProfileRequest,
) : UseCase<ProfileParams, JsonObject>(coroutineDispatchers.io) {

    override suspend fun execute(params: ProfileParams): Result<JsonObject> = loadProfile(params)

    @JvmName("loadProfile")
    suspend fun loadProfile(params: ProfileParams): Result<JsonObject> =
        profileRequest.execute(EnvironmentParams(params.environment))
}

/** The params of [ProfileUseCase]: the environment whose backend is asked. */
internal data class ProfileParams(val environment: Environment)
