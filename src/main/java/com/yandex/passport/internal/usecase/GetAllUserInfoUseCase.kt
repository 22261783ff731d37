package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.GetAllUserInfoRequest

/**
 * The account's full user info from the backend, by its master token ([GetMegaUserInfoUseCase]):
 * the answer's user info; it names no upgrade status, members or new master token.
 */
internal class GetAllUserInfoUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getAllUserInfoRequest: GetAllUserInfoRequest,
) : UseCase<MegaUserInfoParams, MegaUserInfo>(coroutineDispatchers.io) {

    override suspend fun execute(params: MegaUserInfoParams): Result<MegaUserInfo> =
        getAllUserInfoRequest.runOnDispatcher(params).map { userInfo ->
            MegaUserInfo(userInfo, null, emptyList(), newMasterToken = null)
        }
}
