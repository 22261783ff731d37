/*
 * Turns a master token into an account. It asks the aggregated user-info use case for data in the
 * current UI language, then reports the account as added. Next it builds the account with any
 * refreshed master token, stores the member accounts in the database and returns the account. A
 * failure of the user-info request is returned unchanged before anything is reported or stored.
 * When an upgrade status is present, the returned account's stash is rebuilt from the social-code
 * entries plus that status.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.AccountsUtils
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.report.reporters.AuthSdkReporter
import com.yandex.passport.internal.stash.StashKey
import com.yandex.passport.internal.stash.StashMap

/**
 * The use case responsible for fetching [UserInfo] from the backend and
 * converting it to the [PassportAccount].
 */
internal class GetMegaUserInfoUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getAllUserInfoUseCase: GetAllUserInfoUseCase,
    private val tokenActionReporter: AuthSdkReporter,
    private val databaseHelper: DatabaseHelper,
    private val uiLanguage: UiLanguageProvider
) : UseCase<ModernAccountParams, PassportAccount>(coroutineDispatchers.default) {
    override suspend fun execute(params: ModernAccountParams): Result<PassportAccount> =
        fetchMegaUserInfo(params)

    @Suppress("LiftReturnOrAssignment")
    private suspend fun fetchMegaUserInfo(params: ModernAccountParams): Result<PassportAccount> {
        val megaUserInfo = run {
            val language = uiLanguage.getLocale().language
            val getAllUserInfoParams = MegaUserInfoParams(
                masterToken = params.masterToken,
                environment = params.environment,
                locationId = params.locationId,
                language = language,
                eTag = null
            )
            val megaUserInfoResult = getAllUserInfoUseCase.runOnDispatcher(getAllUserInfoParams)
            if (megaUserInfoResult.isFailure) {
                // This return inside run leaves the whole function, passing on the request's own
                // exception.
                return Result.failure(megaUserInfoResult.exceptionOrNull()!!)
            } else {
                megaUserInfoResult.getOrNull()!!
            }
        }
        val userInfo = megaUserInfo.userInfo

        tokenActionReporter.reportAccountAdded(
            account = userInfo.uid,
            mode = userInfo.mode,
            origin = userInfo.origin,
            analyticsFrom = params.analyticsFromValue,
            locationId = params.locationId
        )

        var extraData: StashMap = StashMap(emptyMap())
        // Only this display email type value gets the social code stashed; a missing social code
        // is passed on as null.
        if (userInfo.displayEmailType == 12) {
            extraData = extraData.withValue(
                StashKey.MAILISH_SOCIAL_CODE,
                params.socialCode?.value,
                true
            )
        }

        // A refreshed token from the response takes precedence; otherwise the caller's token is
        // kept.
        val newMasterToken = megaUserInfo.newMasterToken ?: params.masterToken

        val passportAccount = AccountsUtils.createAccount(
            params.environment,
            newMasterToken,
            userInfo,
            extraData,
            null
        )

        // Members are stored under the built account's id; the later copy changes only the stash,
        // so the returned account keeps that id.
        databaseHelper.storeMembers(
            userId = passportAccount.accountId,
            members = megaUserInfo.members
        )

        val status = megaUserInfo.passportAccountUpgradeStatus

        // The status is saved as its enum ordinal in text, so ordinal 2 becomes "2". The stash
        // starts from extraData, not from the stash of the built account.
        return if (status != null) {
            Result.success(
                passportAccount.copy(
                    stash = extraData.withValue(
                        StashKey.UPGRADE_STATUS,
                        status.ordinal.toString(),
                        true
                    )
                )
            )
        } else {
            Result.success(passportAccount)
        }
    }

    companion object {
        /** The fetch in its static form, as the suspended call's frame re-enters it. */
        @JvmStatic
        @JvmName("fetchMegaUserInfo")
        suspend fun fetchMegaUserInfo(useCase: GetMegaUserInfoUseCase, params: ModernAccountParams): Result<PassportAccount> =
            useCase.fetchMegaUserInfo(params)
    }
}
