/*
 * Seeds one AccountManager account with a user info body and asks AccountsListPerformer for the
 * accounts a PRODUCTION filter allows. The performer combines the provider,
 * AccountFilterRepository, a MemberAccountFilter and the flags. The offered list is read back
 * through the method's Bundle handler. Each item is an AccountItemModel, checked for its uid, kind
 * and display name.
 */
package com.yandex.passport.internal.methods

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.impl.Environment as ApiEnvironment
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.account.AccountItemModel
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.filter.AccountFilterRepository
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.methods.performer.AccountsListPerformer
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.MemberAccountFilter
import com.yandex.passport.internal.usecase.SecretEncryptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The accounts the host may offer: the stored ones under the filter, with their kinds. */
@RunWith(RobolectricTestRunner::class)
class GetAvailableAccountsMethodTest {

    private val context = RuntimeEnvironment.getApplication()
    private val flags = FlagRepository()
    private val reporter = EventReporter(object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit
        override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
    })
    private val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
    private val mapper = AccountMapper()
    private val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reporter), keys), CookieCipher(keys), mapper, flags)
    private val helper = AndroidAccountManagerHelper(AccountManager.get(context))
    /**
     * The provider every performer here reads, built on the same AccountManager that the test
     * seeds.
     */
    private val accounts = SynchronizedAccountProvider(
        ImmediateAccountsRetriever(helper, DelayedAccountProvider(database, mapper), database, mapper),
        BootstrapHelper(database)
    )

    @Test
    fun storedAccountsAreOfferedWithTheirKinds() {
        // The user info body supplies primaryAliasType and displayName; the test expects this body
        // to produce the LITE kind and the "User" name.
        AccountManager.get(context).addAccountExplicitly(
            Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token",
            Bundle().apply { putString("uid", "42"); putString("user_info_body", """{"uid":42,"primaryAliasType":5,"displayName":"User"}""") }
        )
        // The member filter is built on a fresh MemberAccountRepository with nothing added to it.
        val performer = AccountsListPerformer(
            accounts, AccountFilterRepository(null, ApplicationDetailsProvider(context), "", null),
            MemberAccountFilter(MemberAccountRepository(AccountReporter(reporter))), flags
        )
        // Filters on PRODUCTION with an empty partitions list.
        val method = GetAvailableAccountsMethod(AccountFilter(ApiEnvironment.PRODUCTION, null, Partitions(emptyList())))
        val bundle = Bundle()
        // The raw perform result is written through the handler and read back below.
        method.resultHandler.writeTo(bundle, performer.perform(method))

        val offered = method.resultHandler.readFrom(bundle) as List<*>
        // The one seeded account is the only one offered.
        assertEquals(1, offered.size)
        val item = offered[0] as AccountItemModel
        // uid is nullable on the item, so the !! makes the test fail at once if it is missing.
        assertEquals(42L, item.uid!!.value)
        // The kind the test expects from this user info.
        assertEquals(PassportAccountType.LITE, item.accountType)
        assertEquals("User", item.displayName)
    }
}
