package com.yandex.passport.internal.usecase

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.UserDataRequest
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper

/**
 * R8's `usecase.L_2`, which `app/factory/ServiceProvider` 5 makes over the dispatchers, a request, the
 * backend urls, two use cases, the application's details and the environment mapper; the name is this
 * build's. Nothing calls a member of it.
 */
class EnvironmentRequestUseCase(
    val coroutineDispatchers: CoroutineDispatchers,
    val request: UserDataRequest,
    val backendUrlDispatcher: BaseBackendUrlDispatcher,
    val accountDataUseCase: AccountDataUseCase,
    val accountResultUseCase: AccountResultUseCase,
    val applicationDetailsProvider: ApplicationDetailsProvider,
    val environmentDataMapper: EnvironmentDataMapper,
)
