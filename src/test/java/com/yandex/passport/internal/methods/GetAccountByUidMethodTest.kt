/*
 * Runs GetAccountByUidPerformer over the AccountManager plus the library's database and checks its
 * answer after a round trip through a Bundle. One test finds an AccountManager account, one finds
 * a child account that exists only as database rows, and one expects AccountNotFoundException for
 * an unknown uid.
 */
package com.yandex.passport.internal.methods

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentValues
import android.os.Bundle
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.methods.performer.GetAccountByUidPerformer
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The library's account-by-uid method over the AccountManager and the library's own database. */
@RunWith(RobolectricTestRunner::class)
class GetAccountByUidMethodTest {

    private val context = RuntimeEnvironment.getApplication()
    private val flags = FlagRepository()
    private val reporter = EventReporter(object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit
        override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
    })
    private val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
    private val mapper = AccountMapper()
    /**
     * The tests write child rows straight into this helper's writable database.
     */
    private val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reporter), keys), CookieCipher(keys), mapper, flags)
    /**
     * The whole provider chain is built once per test instance, and only the performer is kept.
     */
    private val performer = GetAccountByUidPerformer(
        SynchronizedAccountProvider(
            ImmediateAccountsRetriever(
                AndroidAccountManagerHelper(AccountManager.get(context)),
                DelayedAccountProvider(database, mapper),
                database,
                mapper
            ),
            BootstrapHelper(database)
        )
    )

    /**
     * Performs the lookup for one uid and unwraps the Result with getOrThrow, so a failed lookup
     * throws out of call. On success it writes the value into a Bundle with the method's handler
     * and returns what the handler reads back.
     */
    private fun call(uid: Long): Any? {
        val bundle = Bundle()
        val method = GetAccountByUidMethod(PassportUid(Environment.from(1), uid))
        method.resultHandler.writeTo(bundle, (performer.perform(method) as Result<*>).getOrThrow())
        return method.resultHandler.readFrom(bundle)
    }

    @Test
    fun answersTheAccountManagersAccount() {
        // Only the "uid" user data is set, with no user info body.
        AccountManager.get(context).addAccountExplicitly(
            Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
        )

        // The AccountManager name "user" comes back for uid 42.
        assertEquals("user", (call(42) as PassportAccount).name)
    }

    @Test
    fun answersAChildAccountThatOnlyTheLibrarysDatabaseKeeps() {
        // A raw accounts row named "1:7" with uid "7" and no matching AccountManager account.
        database.writableDatabase.insert("accounts", null, ContentValues().apply { put("name", "1:7"); put("uid", "7") })
        // Marks uid 7 in environment 1 as a child of "user", not deleted; no "user" account is
        // added in this test.
        database.writableDatabase.insert("children", null, ContentValues().apply {
            put("uid", 7L); put("environment", 1); put("parent_name", "user"); put("is_deleted", 0)
        })

        // The child is found with the name from its database row, with nothing in the
        // AccountManager.
        assertEquals("1:7", (call(7) as PassportAccount).name)
    }

    @Test
    fun answersNotFoundForAnUnknownUid() {
        // Nothing was stored for uid 5, so call throws from getOrThrow and the thrown type is
        // checked.
        assertTrue(runCatching { call(5) }.exceptionOrNull() is AccountNotFoundException)
    }
}
