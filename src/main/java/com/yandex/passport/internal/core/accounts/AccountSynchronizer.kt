package com.yandex.passport.internal.core.accounts

import android.accounts.Account
import android.content.Context
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.core.linkage.AccountLinkage
import com.yandex.passport.internal.storage.ChooserContentWrapper
import com.yandex.passport.common.Clock
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.data.models.UserInfo
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase
import com.yandex.passport.internal.usecase.MegaUserInfoParams
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

/**
 * Brings an account's user info up to date with the backend: once [syncInterval] milliseconds have
 * passed since its last fetch (the stored meta's time), or at once when forced. The stored eTag goes
 * with the request; the fresh info, its fetch time and eTag, and a replacing master token are kept
 * in the AccountManager. Its collaborators are [data] ([AccountData]).
 */
internal class AccountSynchronizer(val data: AccountData, private val clock: Clock) {
    constructor(
        syncInterval: Long,
        accountsUpdater: AccountsUpdater,
        clock: Clock,
        getAllUserInfoUseCase: GetAllUserInfoUseCase,
        databaseHelper: DatabaseHelper,
        memberAccountRepository: MemberAccountRepository,
        uiLanguageProvider: UiLanguageProvider,
        userInfoMapper: UserInfoMapper,
    ) : this(
        AccountData(
            syncInterval, accountsUpdater, clock, getAllUserInfoUseCase, databaseHelper,
            memberAccountRepository, uiLanguageProvider, userInfoMapper
        ),
        clock
    )

    /** The form `AccountsFactoryProvider` id 0 builds: its [data], the clock of its [accountLinkage]. */
    constructor(
        context: Context,
        chooserContent: ChooserContentWrapper,
        data: AccountData,
        serviceSession: ServiceSession,
        accountLinkage: AccountLinkage,
        synchronizedAccountProvider: SynchronizedAccountProvider,
        analyticsHelper: AnalyticsHelper,
        accountMapper: AccountMapper,
    ) : this(data, accountLinkage.clock)

    /**
     * Synchronizes [account]; true when fresh info was fetched and kept. No account, one that the
     * AccountManager doesn't hold, or one without a master token, is left; a failed fetch throws.
     */
    suspend fun synchronize(account: Account?, force: Boolean): Boolean {
        val record = data.accountInfo.getAccountRecord(account ?: return false) ?: return false
        val passportAccount = AccountMapper().toPassportAccount(record) ?: return false
        val masterToken = record.masterToken?.takeIf { it.isNotEmpty() } ?: return false
        val (eTag, fetchedAt) = UserInfoMapper.parseTimestamped(record.userInfoMeta)
        val now = clock.currentTimeMillis()
        if (!force && now - fetchedAt.value < data.accountId) return false
        val info = data.useCase.runOnDispatcher(
            MegaUserInfoParams(
                masterToken = MasterToken(masterToken),
                environment = passportAccount.uid.environment,
                locationId = passportAccount.accountInfo.locationId?.toLongOrNull() ?: 0L,
                language = data.language.getLocale().language,
                eTag = eTag
            )
        ).getOrThrow()
        data.accountInfo.updateUserInfo(
            account,
            info.newMasterToken,
            Json.encodeToString(UserInfo.serializer(), info.userInfo),
            UserInfoMapper.formatTimestamped(now, info.userInfo.eTag ?: eTag)
        )
        return true
    }

    /**
     * [synchronize], waited for: the sync frame (`performer/AccountSyncLimitContinuation`) calls it as a
     * plain call from inside its coroutine.
     */
    fun updateAccount(account: Account?, force: Boolean): Boolean = runBlocking { synchronize(account, force) }
}
