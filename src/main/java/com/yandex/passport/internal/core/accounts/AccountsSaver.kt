package com.yandex.passport.internal.core.accounts

import accounts.AccountTypeHolder
import android.accounts.Account
import com.yandex.passport.internal.AccountRecord
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValueParams
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.report.EventReporter as ReportEventReporter
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.report.reporters.DelayedAccountReporter
import com.yandex.passport.internal.report.reporters.MasterTokenReporter
import com.yandex.passport.internal.report.reporters.StashReporter
import com.yandex.passport.internal.report.reporters.UpdateReporter
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase
import kotlinx.serialization.json.Json
import com.yandex.passport.data.models.UserInfo as AccountInfo

/**
 * Keeps signed-in accounts in the AccountManager: its master token as the password, its uid, account
 * info and stash as user data (what [AndroidAccountManagerHelper] reads back). A known account is updated.
 */
class AccountsSaver @JvmOverloads constructor(
    private val androidAccountManagerHelper: AndroidAccountManagerHelper,
    reporter: ReportEventReporter? = null,
) {

    /** Moves a uid kept under another name to its account's name; a failed removal goes to [reporter]. */
    private val accountRecreator = AccountRecreator(androidAccountManagerHelper, AccountReporter(reporter ?: ReportEventReporter(NoReports)))

    /**
     * The graph's form (`di/module/SlothUseCaseProviderFactory` id 0 makes the saver of twelve
     * parts): the saving is the account manager's; the announcer, reporters, properties, database,
     * revocation, current account and mapper are read by no step of a save in this build.
     */
    @Suppress("UNUSED_PARAMETER")
    internal constructor(
        androidAccountManagerHelper: AndroidAccountManagerHelper,
        accountsChangesAnnouncer: AccountsChangesAnnouncer,
        eventReporter: EventReporter,
        stashReporter: StashReporter,
        masterTokenReporter: MasterTokenReporter,
        updateReporter: UpdateReporter,
        properties: PassportProperties,
        databaseHelper: DatabaseHelper,
        delayedAccountReporter: DelayedAccountReporter,
        revokeMasterTokenUseCase: RevokeMasterTokenUseCase,
        currentAccountStorage: CurrentAccountStorage,
        accountMapper: AccountMapper,
    ) : this(androidAccountManagerHelper)

    /**
     * Saves [account] and returns it as saved (with its system account). [from] and [notify] (tell the
     * accounts' listeners) are what its callers hand in; no listener or report of a save is in the build.
     */
    fun saveAccount(account: PassportAccount, from: AnalyticsFromValueParams, notify: Boolean): PassportAccount {
        val systemAccount = Account(account.name, AccountTypeHolder.ACCOUNT_TYPE)
        val userData = mapOf(
            AndroidAccountManagerHelper.KEY_UID to account.uid.value.toString(),
            AndroidAccountManagerHelper.KEY_USER_INFO_BODY to Json.encodeToString(AccountInfo.serializer(), account.accountInfo),
            AndroidAccountManagerHelper.KEY_STASH to account.stash.body,
        )
        // The uid kept under another name (its login changed): that system account is replaced.
        val renamed = androidAccountManagerHelper.getAccountRecords()
            .firstOrNull { it.uid == account.uid.value.toString() && it.name != account.name }
        if (renamed != null) {
            accountRecreator.removeAndRecreateAccount(
                account.uid, Account(renamed.name, AccountTypeHolder.ACCOUNT_TYPE), systemAccount, account.masterToken.value, userData,
            )
            return account.copy(account = systemAccount)
        }
        androidAccountManagerHelper.putAccount(systemAccount, account.masterToken.value, userData)
        return account.copy(account = systemAccount)
    }

    /** Puts a stored [record] back into the AccountManager as it stands (the delayed accounts' repair). */
    fun save(record: AccountRecord, from: AnalyticsFromValueParams, notify: Boolean) {
        androidAccountManagerHelper.putAccount(
            Account(record.name, AccountTypeHolder.ACCOUNT_TYPE),
            record.masterToken,
            listOf(
                AndroidAccountManagerHelper.KEY_UID to record.uid,
                AndroidAccountManagerHelper.KEY_USER_INFO_BODY to record.userInfoBody,
                AndroidAccountManagerHelper.KEY_USER_INFO_META to record.userInfoMeta,
                AndroidAccountManagerHelper.KEY_STASH to record.stashBody,
                AndroidAccountManagerHelper.KEY_ACCOUNT_TYPE to record.accountType,
                AndroidAccountManagerHelper.KEY_AFFINITY to record.affinity,
                AndroidAccountManagerHelper.KEY_EXTRA_DATA to record.extraData,
            ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        )
    }

    fun saveAccounts(accounts: List<PassportAccount>): List<PassportAccount> =
        accounts.map { saveAccount(it, AnalyticsFromValueParams.EMPTY, true) }
}
