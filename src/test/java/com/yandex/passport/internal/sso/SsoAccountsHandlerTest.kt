/*
 * Builds an SsoAccountsHandler over Robolectric's account manager and package manager, with a
 * database that uses real encryption classes. It adds one account with uid 42 and reads it back
 * through getAccounts as a parcelable list under "accounts". It then inserts one entry from
 * "other.app" and one from the app's own package, and checks which of them reach the account
 * manager. Which package is accepted depends on two things: the values saved through
 * SsoConfigStorage and the signing info the package manager reports.
 */
package com.yandex.passport.internal.sso

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Bundle
import com.yandex.passport.internal.AccountRecord
import com.yandex.passport.internal.config.SsoConfigStorage
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Accounts shared with another app: the stored ones are handed out; only a trusted app's are taken in (one the SSO
 * config lists with its signing certificate's fingerprint).
 */
@RunWith(RobolectricTestRunner::class)
class SsoAccountsHandlerTest {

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
     * The retriever and the sync helper share one AndroidAccountManagerHelper over the
     * application's account manager, the same one the test adds to and reads from.
     */
    private val handler = SsoAccountsHandler(
        SsoResolver(context),
        SsoAccountsSyncHelper(
            ImmediateAccountsRetriever(helper, DelayedAccountProvider(database, mapper), database, mapper), helper,
            SsoFeatureToggle(PassportProperties2(emptyMap(), null), flags), mapper
        ),
        PlaceReporter(reporter, FeatureFlags(flags)),
        mapper
    )

    @Test
    fun storedAccountsAreHandedOutAndOnlyATrustedAppsAreTakenIn() {
        AccountManager.get(context).addAccountExplicitly(
            Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
        )
        // The caller is named only by a package string. The stored account is handed to
        // "other.app" before any SSO config or signature has been set.
        val shared = handler.getAccounts("other.app").getParcelableArrayList<AccountRecord>("accounts")!!
        assertEquals(listOf("user"), shared.map { it.name })

        // Builds an entry from an AccountRecord holding a name, token "token-<uid>" and the uid,
        // with every other field null. mapper.map must give a non-null account for it, which the
        // `!!` enforces.
        val entry = { name: String, uid: String ->
            AccountRecord(name, "token-$uid", uid, null, null, null, null, null, null).let { SsoAccountEntry(mapper.map(it)!!, it) }
        }
        // Only the app's own package gets signing info. "other.app" has no package entry on the
        // package manager at all.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("0a0b"))) }
        // Both packages are listed with the same value, so the config alone does not tell them
        // apart. What differs between them is the signing info set above.
        SsoConfigStorage(context).saveValues(linkedMapOf(context.packageName to "0A:0B", "other.app" to "0A:0B"))
        handler.insertAccounts("other.app", arrayListOf(entry("stranger", "7")))
        handler.insertAccounts(context.packageName, arrayListOf(entry("friend", "8")))

        // The first account is still there and the own package's entry was added. The entry from
        // "other.app" was not stored.
        assertEquals(
            setOf("user", "friend"),
            AccountManager.get(context).getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).map { it.name }.toSet()
        )
    }
}
