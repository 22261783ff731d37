/*
 * Tests several account performers over accounts seeded into Robolectric's AccountManager, all
 * read back through one SynchronizedAccountProvider. That provider sits on a retriever that
 * combines the AccountManager helper with the library's DatabaseHelper. Each test seeds accounts
 * with addAccount, calls a performer's perform and checks the returned Result. It then re-reads
 * the accounts through the provider to see what changed. The same helper is also handed to every
 * AccountsUpdater and to the AccountRemover, so the tests can check that their writes show through
 * the provider.
 */
package com.yandex.passport.internal.methods

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.core.accounts.AccountRemover
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.methods.performer.GetAccountByMachineReadableLoginPerformer
import com.yandex.passport.internal.methods.performer.GetAccountByNamePerformer
import com.yandex.passport.internal.methods.performer.IsMasterTokenValidPerformer
import com.yandex.passport.internal.methods.performer.LocationIdPerformer
import com.yandex.passport.internal.methods.performer.RemoveAccountPerformer
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer
import com.yandex.passport.internal.methods.performer.InvalidMasterTokenReporter
import com.yandex.passport.internal.methods.performer.UpdateAccountsPerformer
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.TokenAction
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.GetLocationIdUseCase
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The provider's methods over the stored accounts: the master tokens marked failed, an account's location id. */
@RunWith(RobolectricTestRunner::class)
class AccountMaintenanceMethodsTest {

    /**
     * Application context under Robolectric; AccountManager.get on it is the single account store
     * that addAccount writes and the helper wraps.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val flags = FlagRepository()
    /**
     * Both sink methods drop what they get, so the reports made by the code under test leave
     * nothing to observe here.
     */
    private val reporter = EventReporter(object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit
        override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
    })
    /**
     * One key provider feeds both SecretEncryptor and CookieCipher below, so the database's
     * secrets and cookies share the same keys.
     */
    private val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
    private val mapper = AccountMapper()
    /**
     * The library's own database; the delayed provider, the retriever and BootstrapHelper below
     * all take this same instance.
     */
    private val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reporter), keys), CookieCipher(keys), mapper, flags)
    /**
     * Wraps the same AccountManager that addAccount fills; each AccountsUpdater in the tests
     * writes through this helper.
     */
    private val helper = AndroidAccountManagerHelper(AccountManager.get(context))
    /**
     * Kept as a field and not only nested in the provider, because the remover in the third test
     * needs this same retriever.
     */
    private val retriever = ImmediateAccountsRetriever(helper, DelayedAccountProvider(database, mapper), database, mapper)
    /**
     * Every performer reads accounts from this provider, and getAccount().getAllAccounts() is how
     * the tests observe the state afterwards.
     */
    private val accounts = SynchronizedAccountProvider(retriever, BootstrapHelper(database))

    /**
     * Registers an account of the library's type, stores "master-token-<uid>" as its password and
     * sets "uid" user data. It sets "user_info_body" only when userInfo is given. For example,
     * addAccount("one", 1) stores the password "master-token-1" with uid "1". The JSON bodies the
     * tests pass supply the location id and the machine login that later lookups expect to find.
     */
    private fun addAccount(name: String, uid: Long, userInfo: String? = null) {
        AccountManager.get(context).addAccountExplicitly(
            Account(name, AccountTypeHolder.ACCOUNT_TYPE), "master-token-$uid",
            Bundle().apply { putString("uid", uid.toString()); userInfo?.let { putString("user_info_body", it) } }
        )
    }

    @Test
    fun corruptMasterTokenLeavesEveryAccountWithoutItsToken() {
        // Two accounts, so that the check below covers more than one account.
        addAccount("one", 1)
        addAccount("two", 2)

        // The method carries no uid, and the assertions below expect the CORRUPT action to reach
        // every stored account.
        val result = UpdateAccountsPerformer(accounts, AccountsUpdater(helper)).perform(UpdateAccountsMethod(TokenAction.CORRUPT))

        assertTrue(result.isSuccess)
        // On an empty list this loop would pass vacuously, which is why the count is asserted
        // next.
        accounts.getAccount().getAllAccounts().forEach { assertNull(it.masterToken.value) }
        // Both accounts are still listed after the update, so the action is expected to drop
        // tokens and not accounts.
        assertEquals(2, accounts.getAccount().getAllAccounts().size)
    }

    @Test
    fun locationIdIsTheStoredUserInfosAndAnUnknownAccountFails() {
        // The stored user info carries the locationId "213" that the request below should return.
        addAccount("user", 42, """{"uid":42,"locationId":"213","displayName":"user"}""")
        val performer = LocationIdPerformer(GetLocationIdUseCase(CoroutineDispatchers(), accounts))

        val method = GetLocationIdRequest(PassportUid(Environment.from(1), 42))
        val bundle = Bundle()
        // The result is written into a Bundle and read back through the method's own handler, so
        // the value is checked after that round trip; getOrThrow fails the test if perform
        // returned a failure.
        method.resultHandler.writeTo(bundle, performer.perform(method).getOrThrow())

        assertEquals("213", method.resultHandler.readFrom(bundle))
        // Uid 7 was never added, and perform is expected to report this as a failed Result rather
        // than throw.
        assertTrue(performer.perform(GetLocationIdRequest(PassportUid(Environment.from(1), 7))).isFailure)
    }

    @Test
    fun accountsAreFoundByNameAndMachineLoginTheirTokenCheckedAndRemoved() {
        // The user info supplies machineReadableLogin "user-42", the key for the machine-login
        // lookup below.
        addAccount("user", 42, """{"uid":42,"displayName":"user","machineReadableLogin":"user-42"}""")
        val uid = PassportUid(Environment.from(1), 42)

        // Lookup by the AccountManager name "user" must give back the account with uid 42.
        assertEquals(42L, (GetAccountByNamePerformer(accounts).perform(GetAccountByNameMethod("user")).getOrThrow() as PassportAccount).uid.value)
        // A name with no stored account comes back as a failure.
        assertTrue(GetAccountByNamePerformer(accounts).perform(GetAccountByNameMethod("other")).isFailure)
        // The machine login maps back to the same account's name, "user".
        assertEquals("user", (GetAccountByMachineReadableLoginPerformer(accounts).perform(GetAccountByMachineReadableLoginMethod("user-42")).getOrThrow() as PassportAccount).name)
        // While the password "master-token-42" is still stored, the token check for uid 42 answers
        // true.
        assertTrue(IsMasterTokenValidPerformer(accounts).perform(IsMasterTokenValidMethod(uid)).getOrThrow())

        // The same CORRUPT update as in the first test, here used to make the next check answer
        // false for the same uid.
        UpdateAccountsPerformer(accounts, AccountsUpdater(helper)).perform(UpdateAccountsMethod(TokenAction.CORRUPT))
        assertFalse(IsMasterTokenValidPerformer(accounts).perform(IsMasterTokenValidMethod(uid)).getOrThrow())

        // Built on the same helper and retriever as the provider, so a removal shows up in
        // getAllAccounts right away.
        val remover = AccountRemover(AccountsUpdater(helper), MemberAccountRepository(AccountReporter(reporter)), retriever, flags)
        RemoveAccountPerformer(accounts, remover).perform(RemoveAccountMethod(uid)).getOrThrow()
        // The only seeded account is gone after the first removal.
        assertTrue(accounts.getAccount().getAllAccounts().isEmpty())
        // Removing the same uid again must fail, since no account with that uid is left.
        assertTrue(RemoveAccountPerformer(accounts, remover).perform(RemoveAccountMethod(uid)).isFailure)
    }

    @Test
    fun oneCorruptTokenIsAnnouncedOnlyOnceItsTokenIsGone() {
        addAccount("one", 1)
        addAccount("two", 2)
        // The reporter and announcer are set on the updater before the performer is built around
        // it; the listener below only sees announcements made through this announcer.
        val updater = AccountsUpdater(helper)
        updater.eventReporter = PlaceReporter(reporter, FeatureFlags(flags))
        updater.announcer = AccountsChangesAnnouncer()
        val announced = mutableListOf<Boolean>()
        // Each announcement appends its Boolean to the list, so the list records both how many
        // announcements came and their values.
        updater.announcer!!.addListener { announced += it }
        val performer = UpdateAccountsPerformer(accounts, updater)
        // Runs InvalidMasterTokenReporter for one uid by calling invokeSuspend directly with a
        // null completion. The assertions right after each call rely on the report having run by
        // the time the call returns.
        fun reportCorrupt(uid: Long) =
            InvalidMasterTokenReporter(InvalidMasterTokenMethod(PassportUid(Environment.from(1), uid)), performer, null).invokeSuspend(Unit)

        // Uid 1 still has its password when it is reported.
        reportCorrupt(1)
        // Reporting a token while it is still stored produces no announcement.
        assertTrue(announced.isEmpty())
        // Uid 2's token is first marked CORRUPT directly on the updater, so it is already gone
        // when it is reported.
        updater.markTokenError(accounts.getAccount().getAllAccounts().first { it.uid.value == 2L }, TokenAction.CORRUPT)
        reportCorrupt(2)
        // Exactly one announcement, with the value false, came after reporting the account whose
        // token was already gone.
        assertEquals(listOf(false), announced)
        // The earlier report for uid 1 left its stored password in place.
        assertEquals("master-token-1", accounts.getAccount().getAllAccounts().first { it.uid.value == 1L }.masterToken.value)
    }
}
