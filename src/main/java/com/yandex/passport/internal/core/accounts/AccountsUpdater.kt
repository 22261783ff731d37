package com.yandex.passport.internal.core.accounts

import android.accounts.Account
import app.dispatch.RevokeCallback
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AccountRecord
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer
import com.yandex.passport.internal.report.reporters.RevokePlace
import com.yandex.passport.internal.report.reporters.TokenAction
import com.yandex.passport.internal.stash.StashKey
import com.yandex.passport.internal.stash.StashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Changes to the accounts that the AccountManager keeps. Removals are reported through [reporter]
 * (the process's event reporter; one built without it reports nowhere).
 */
class AccountsUpdater @JvmOverloads constructor(
    private val accountManagerHelper: AndroidAccountManagerHelper,
    eventReporter: EventReporter? = null,
) {

    @JvmField
    val reporter = AccountReporter(eventReporter ?: EventReporter(NoReports))

    /**
     * The parts the corrupt-token frame (`methods/performer/InvalidMasterTokenReporter`) reads: the
     * token place report and the announcer (the process component sets both), the stored record of an
     * account and its token check.
     */
    @JvmField
    internal var eventReporter: PlaceReporter? = null

    @JvmField
    internal var announcer: AccountsChangesAnnouncer? = null

    @JvmField
    val accountRecordMapper = AccountRecordMapper(accountManagerHelper)

    @JvmField
    val masterTokenChecker = MasterTokenChecker()

    /**
     * As the merged factory `data/network/DependencyFactory` (kind 19) builds it: the accounts are
     * the AccountManager's, through the library's process component's helper.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        preferenceStorage: PreferenceStorage,
        accountsRetriever: AccountsRetriever,
        tracker: com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper,
        flags: com.yandex.passport.internal.flags.FlagRepository,
        accountMapper: com.yandex.passport.internal.network.mappers.AccountMapper,
    ) : this(com.yandex.passport.internal.di.PassportDi.getPassportProcessGlobalComponent().androidAccountManagerHelper)

    /**
     * Writes [values] into [account]'s stash, over its other values; a null value drops its key.
     * An account that the AccountManager doesn't hold (none, or one only the database keeps) is left.
     */
    fun updateStash(account: PassportAccount?, vararg values: Pair<StashKey, String?>) {
        val systemAccount = account?.account ?: return
        val stash = LinkedHashMap(account.stash.map)
        for ((key, value) in values) {
            if (value == null) stash.remove(key.key) else stash[key.key] = value
        }
        accountManagerHelper.putStash(systemAccount, StashMap(stash).body)
    }

    /** The record the AccountManager keeps for [account] (null when it keeps none). */
    fun getAccountRecord(account: Account): AccountRecord? = accountManagerHelper.getAccountRecord(account)

    /**
     * Keeps fresh user info for [account]: its body and meta (when it was fetched, and its eTag),
     * and [masterToken] in place of the old one when one is given.
     */
    fun updateUserInfo(account: Account, masterToken: MasterToken?, userInfoBody: String, userInfoMeta: String) {
        val record = accountManagerHelper.getAccountRecord(account) ?: return
        accountManagerHelper.putAccount(
            account,
            masterToken?.value ?: record.masterToken,
            mapOf(
                AndroidAccountManagerHelper.KEY_USER_INFO_BODY to userInfoBody,
                AndroidAccountManagerHelper.KEY_USER_INFO_META to userInfoMeta,
            )
        )
    }

    /**
     * Takes [accountToRemove] off the device (an account that only the library's database keeps is
     * left) and waits for the AccountManager's answer, which [RevokeCallback] reports with the
     * removal's arguments; a failed removal is thrown. Its tokens are not revoked and no other app is
     * told ([shouldTokenRevokeForCachedAccount], [revokeMetaToken], [shouldRestoreMetaLoginInOthers]
     * are only reported): the sign-in server and the other apps that share the accounts are not here.
     */
    fun removeAccount(
        accountToRemove: PassportAccount,
        shouldRestoreMetaLoginInOthers: Boolean,
        revokeMetaToken: RevokePlace,
        shouldTokenRevokeForCachedAccount: Boolean,
        isRemoveAccountExplicitly: Boolean,
    ) {
        val systemAccount = accountToRemove.account ?: return
        val latch = CountDownLatch(1)
        val error = AtomicReference<Exception>()
        val callback = RevokeCallback(
            this, accountToRemove, shouldRestoreMetaLoginInOthers, shouldTokenRevokeForCachedAccount,
            revokeMetaToken, isRemoveAccountExplicitly, latch, error,
        )
        accountManagerHelper.removeAccount(systemAccount, isRemoveAccountExplicitly, callback)
        latch.await()
        error.get()?.let { throw it }
    }

    /**
     * Marks [account]'s master token as failed at [place]: the AccountManager keeps the account
     * without it, so it reads as signed out until it signs in again.
     */
    fun markTokenError(account: PassportAccount, place: TokenAction) {
        val systemAccount = account.account ?: return
        accountManagerHelper.putAccount(systemAccount, null, emptyMap())
    }
}

/** Where the events of an updater built without the process's reporter go: nowhere. */
internal object NoReports : ReportSink {
    override fun report(reportName: String, params: Map<String, String>) = Unit

    override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
}
