package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.TokenRequestParams
import com.yandex.passport.data.network.UserInfoResponse

/**
 * Fetches everything the backend knows of the account that [MegaUserInfoParams.masterToken]
 * authorizes, through the user-info request (the master token, environment, location, language
 * and eTag go with it as they are). The answer's user info is the account's; an x-token in the
 * answer replaces the master token, none keeps it (null). The answer carries no members and no
 * upgrade status.
 */
internal class GetAllUserInfoUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getUserInfoRequest: UseCase<TokenRequestParams, UserInfoResponse>,
) : UseCase<MegaUserInfoParams, MegaUserInfo>(coroutineDispatchers.io) {

    override suspend fun execute(params: MegaUserInfoParams): Result<MegaUserInfo> {
        val request = TokenRequestParams(
            masterToken = params.masterToken,
            environment = params.environment,
            locationId = params.locationId,
            language = params.language.orEmpty(),
            eTag = params.eTag
        )
        return getUserInfoRequest.runOnDispatcher(request).map { response ->
            MegaUserInfo(
                userInfo = response.userInfo,
                passportAccountUpgradeStatus = null,
                members = emptyList(),
                newMasterToken = response.xToken?.takeIf { it.isNotEmpty() }?.let { MasterToken(it) }
            )
        }
    }
}
