package com.yandex.passport.internal.sso.announcing

import android.accounts.Account
import accounts.AccountTypeHolder
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountRemover
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.RemoteCommandService
import com.yandex.passport.internal.helper.AccountsSupportHelper
import com.yandex.passport.internal.sso.SsoAccountsProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.sso.SsoAccountEntry
import com.yandex.passport.internal.sso.SsoFeatureToggle

/**
 * The accounts shared with the maker's other apps (`SsoAccountsHandler` calls it, R8's merged
 * factory builds it with more collaborators than these calls need). While the feature is off
 * ([SsoFeatureToggle]) none is given and none taken.
 */
internal class SsoAccountsSyncHelper(
    private val accountsRetriever: ImmediateAccountsRetriever,
    private val accountManagerHelper: AndroidAccountManagerHelper,
    private val ssoFeatureToggle: SsoFeatureToggle,
    private val accountMapper: AccountMapper,
) {

    /** The graph's form (`core/accounts/AccountsFactoryProvider` id 3): the account manager is the retriever's. */
    constructor(
        remoteCommandService: RemoteCommandService,
        accountRemover: AccountRemover,
        accountsRetriever: ImmediateAccountsRetriever,
        accountsSupportHelper: AccountsSupportHelper,
        ssoAccountsProvider: SsoAccountsProvider,
        ssoFeatureToggle: SsoFeatureToggle,
        eventReporter: EventReporter,
        accountMapper: AccountMapper,
    ) : this(accountsRetriever, accountsRetriever.androidAccountManagerHelper, ssoFeatureToggle, accountMapper)

    /** Every account the system account store keeps, with its record. */
    fun collectSsoAccounts(): List<SsoAccountEntry> {
        if (!ssoFeatureToggle.isEnabled()) return emptyList()
        return accountsRetriever.retrieve().accounts.mapNotNull { record ->
            accountMapper.map(record)?.let { SsoAccountEntry(it, record) }
        }
    }

    /** Keeps the [entries] another app ([callerPackageName]) handed over, each with its token and texts. */
    fun syncAccounts(entries: List<SsoAccountEntry>, callerPackageName: String, action: AnnouncingAction) {
        if (!ssoFeatureToggle.isEnabled()) return
        for (entry in entries) {
            val record = entry.accountRecord ?: continue
            val userData = buildMap {
                put("uid", record.uid ?: entry.account.uid.value.toString())
                record.userInfoBody?.let { put(AndroidAccountManagerHelper.KEY_USER_INFO_BODY, it) }
                record.userInfoMeta?.let { put(AndroidAccountManagerHelper.KEY_USER_INFO_META, it) }
            }
            accountManagerHelper.putAccount(Account(record.name, AccountTypeHolder.ACCOUNT_TYPE), record.masterToken, userData)
        }
    }
}
